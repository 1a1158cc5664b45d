package com.quadelin.common.services;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;

class RedisCacheServiceTest {

	private final RedisCacheService cache = new RedisCacheService("127.0.0.1", 6379);

	private final String key = "quadelin-common-test:key";

	private final byte[] byteKey = "quadelin-common-test:bytes".getBytes(StandardCharsets.UTF_8);

	private final String hash = "quadelin-common-test:hash";

	@AfterEach
	void cleanUp() {
		// delete on an absent key returns 0 without failing, so cleanup works whichever keys a
		// test created.
		cache.delete(key);
		cache.delete(byteKey);
		cache.delete(hash);
	}

	@Test
	void keysAreSetReadAndDeleted() {
		assertEquals("OK", cache.set(key, "value"));
		assertTrue(cache.has(key));
		assertEquals("value", cache.get(key));
		assertEquals(1L, cache.delete(key));
		assertFalse(cache.has(key));
		assertNull(cache.get(key));
		assertEquals(0L, cache.delete(key));

		byte[] value = {0, 1, (byte) 255};
		assertEquals("OK", cache.set(byteKey, value));
		assertArrayEquals(value, cache.get(byteKey));
		assertEquals(1L, cache.delete(byteKey));
		assertFalse(cache.has(byteKey));
	}

	@Test
	void lifeShowsInTtl() {
		cache.set(key, "value", 100);
		// byteKey doesn't exist yet, so expire answers 0; after the set on the next line it
		// answers 1.
		assertEquals(0L, cache.setKeyLife(byteKey, 50));
		cache.set(byteKey, new byte[] {1});
		assertEquals(1L, cache.setKeyLife(byteKey, 50));
		try (Jedis jedis = cache.getRedisConn()) {
			long ttl = jedis.ttl(key);
			// TTL counts down in whole seconds, so the window just below the set life allows for
			// the time that passes between set and read.
			assertTrue(ttl > 90 && ttl <= 100, "ttl " + ttl);
			long byteTtl = jedis.ttl(byteKey);
			assertTrue(byteTtl > 40 && byteTtl <= 50, "ttl " + byteTtl);
		}
	}

	@Test
	void hashFieldsAreSetAndRead() {
		Map<String, String> map = new HashMap<>();
		map.put("a", "1");
		map.put("b", "2");
		assertEquals("OK", cache.setMap(hash, map));
		assertEquals(1L, cache.setMapOne(hash, "c", "3"));
		// hset answers 1 for a new field and 0 for an overwritten one, so c now holds 4.
		assertEquals(0L, cache.setMapOne(hash, "c", "4"));
		assertEquals(Arrays.asList("2", "4", null), cache.getMap(hash, "b", "c", "missing"));
		// hvals returns values in no fixed order, hence the comparison as sets.
		assertEquals(new HashSet<>(Arrays.asList("1", "2", "4")), new HashSet<>(cache.getMap(hash)));
		assertEquals("1", cache.getMapOne(hash, "a"));
		assertNull(cache.getMapOne(hash, "missing"));

		byte[] field = {7};
		assertEquals("OK", cache.setMap(byteKey, Collections.singletonMap(field, new byte[] {8})));
		assertEquals(1L, cache.setMapOne(byteKey, new byte[] {9}, new byte[] {10}));
		assertArrayEquals(new byte[] {8}, cache.getMap(byteKey, field).get(0));
		assertEquals(2, cache.getMap(byteKey).size());
		assertArrayEquals(new byte[] {10}, cache.getMapOne(byteKey, new byte[] {9}));
	}
}
