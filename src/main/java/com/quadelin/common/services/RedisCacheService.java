/*
 * Exposes a Redis server as a key-value and hash cache over a Jedis connection pool made for one
 * host and port. Each operation borrows a connection through call, runs one command on it and
 * gives it back, so callers never hold one. getRedisConn hands a connection out directly, and its
 * caller must close it. The String and byte-array form of each operation use the same Redis
 * command.
 */
package com.quadelin.common.services;

import com.quadelin.common.adaptors.RedisCacheServiceInterfaceAdaptor;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class RedisCacheService extends RedisCacheServiceInterfaceAdaptor {

	private final JedisPool pool;

	public RedisCacheService(String host, int port) {
		this.pool = new JedisPool(host, port);
	}

	@Override
	public Jedis getRedisConn() {
		return pool.getResource();
	}

	/** Runs one command on a connection of the pool, and gives the connection back */
	private <T> T call(Function<Jedis, T> command) {
		// Closing a pooled Jedis returns it to the pool; the try also gives it back when the
		// command throws.
		try (Jedis jedis = getRedisConn()) {
			return command.apply(jedis);
		}
	}

	@Override
	public Long delete(String key) {
		return call(jedis -> jedis.del(key));
	}

	@Override
	public Long delete(byte[] key) {
		return call(jedis -> jedis.del(key));
	}

	@Override
	public Boolean has(String key) {
		return call(jedis -> jedis.exists(key));
	}

	@Override
	public Boolean has(byte[] key) {
		return call(jedis -> jedis.exists(key));
	}

	@Override
	public Long setKeyLife(String key, long lifeTime) {
		// Answers 1 when the key exists and gets the timeout, and 0 when it doesn't, as the tests
		// check.
		return call(jedis -> jedis.expire(key, lifeTime));
	}

	@Override
	public Long setKeyLife(byte[] key, long lifeTime) {
		return call(jedis -> jedis.expire(key, lifeTime));
	}

	@Override
	public String set(String key, String value) {
		return call(jedis -> jedis.set(key, value));
	}

	@Override
	public String set(String key, String value, long lifeTime) {
		// setex takes seconds, so the key disappears after lifeTime seconds, 300 in the example.
		return call(jedis -> jedis.setex(key, lifeTime, value));
	}

	@Override
	public String set(byte[] key, byte[] value) {
		return call(jedis -> jedis.set(key, value));
	}

	@Override
	public String set(byte[] key, byte[] value, long lifeTime) {
		return call(jedis -> jedis.setex(key, lifeTime, value));
	}

	@Override
	public String get(String key) {
		return call(jedis -> jedis.get(key));
	}

	@Override
	public byte[] get(byte[] key) {
		return call(jedis -> jedis.get(key));
	}

	@Override
	public String setMap(String key, Map<String, String> map) {
		return call(jedis -> jedis.hmset(key, map));
	}

	@Override
	public String setMap(byte[] key, Map<byte[], byte[]> map) {
		return call(jedis -> jedis.hmset(key, map));
	}

	@Override
	public Long setMapOne(String key, String field, String value) {
		return call(jedis -> jedis.hset(key, field, value));
	}

	@Override
	public Long setMapOne(byte[] key, byte[] field, byte[] value) {
		return call(jedis -> jedis.hset(key, field, value));
	}

	@Override
	public List<String> getMap(String key, String... fields) {
		// With no fields, null or empty, hvals reads every value of the hash in no set order;
		// otherwise hmget answers in field order, with null for each absent field.
		return call(jedis -> fields == null || fields.length == 0 ? jedis.hvals(key) : jedis.hmget(key, fields));
	}

	@Override
	public List<byte[]> getMap(byte[] key, byte[]... fields) {
		return call(jedis -> fields == null || fields.length == 0 ? jedis.hvals(key) : jedis.hmget(key, fields));
	}

	@Override
	public String getMapOne(String key, String field) {
		return call(jedis -> jedis.hget(key, field));
	}

	@Override
	public byte[] getMapOne(byte[] key, byte[] field) {
		return call(jedis -> jedis.hget(key, field));
	}
}
