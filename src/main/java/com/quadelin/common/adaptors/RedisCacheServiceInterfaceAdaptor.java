/*
 * Gives the Redis cache operations, in both String and byte[] key forms, bodies that return null
 * without touching any connection, so a subclass overrides only the operations it needs.
 * getRedisConn has no body here, so each concrete subclass must supply the Jedis connection.
 */
package com.quadelin.common.adaptors;

import com.quadelin.common.interfaces.RedisCacheServiceInterface;

import java.util.List;
import java.util.Map;

public abstract class RedisCacheServiceInterfaceAdaptor implements RedisCacheServiceInterface{
    
    public Long delete(String key) {
    	// A null Long differs from the 0 or 1 that the interface documents for delete.
    	return null;
    }
    
    public Long delete(byte[] key) {
    	return null;
    }
    
    public Boolean has(String key) {
    	// The Boolean wrapper allows null, so unboxing this result into a boolean throws a
    	// NullPointerException.
    	return null;
	}

    public Boolean has(byte[] key) {
    	return null;
	}
	
	public Long setKeyLife(String key, long lifeTime) {
    	return null;
	}

    public Long setKeyLife(byte[] key, long lifeTime) {
    	return null;
	}
	
    public String set(String key, String value) {
    	return null;
	}
	
    /**
     * The lifeTime is ignored, and no key is stored or given an expiry.
     */
    public String set(String key, String value, long lifeTime) {
    	return null;
	}

    public String set(byte[] key, byte[] value) {
    	return null;
	}
	
    public String set(byte[] key, byte[] value, long lifeTime) {
    	return null;
	}
	
    public String get(String key) {
    	return null;
	}

    public byte[] get(byte[] key) {
    	return null;
	}
	
    public String setMap(String key, Map<String, String> map) {
    	return null;
	}

    public String setMap(byte[] key, Map<byte[], byte[]> map) {
    	return null;
	}
	
    public Long setMapOne(String key, String field, String value) {
    	return null;
	}

    public Long setMapOne(byte[] key, byte[] field, byte[] value) {
    	return null;
	}
	
	/**
	 * The varargs fields are ignored, and null comes back even when no fields are passed.
	 */
	public List<String> getMap(String key, String... fields) {
    	return null;
	}
	
    public List<byte[]> getMap(byte[] key, byte[]... fields) {
    	return null;
	}
	
    public String getMapOne(String key, String field) {
    	return null;
	}
	
    public byte[] getMapOne(byte[] key, byte[] field) {
    	return null;
	}
}
