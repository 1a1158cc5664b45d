package com.quadelin.common.interfaces;

import java.util.List;
import java.util.Map;

import redis.clients.jedis.Jedis;

/**
 * Each operation comes as a String overload and a byte[] overload on the same store. A key written
 * as a String matches a byte[] key only when its encoded bytes are equal. Results use wrapper
 * types, so an implementation may return null, as RedisCacheServiceInterfaceAdaptor does, and
 * unboxing that null throws a NullPointerException. delete and setKeyLife report 1 or 0, and set
 * and setMap report OK on success. Every lifeTime is in seconds, so a 30 minute life is 1800. The
 * byte[] Map passed to setMap compares keys by identity, so two arrays with equal contents stay
 * two separate entries. getRedisConn returns the Jedis connection itself, so work done through it
 * bypasses these methods.
 */
public interface RedisCacheServiceInterface {
    
    /**
     * Get Redis Connection
     * @return Redis Connection
     */
    public Jedis getRedisConn();

    /**
     * 删除键值
     * @param 	key 	- String数据 键名
     * @return 	        1 Or 0
     */
    public Long delete(String key);

    /**
     * 删除键值
     * @param 	key 	- byte[]数据 键名
     * @return 	        1 Or 0
     */
    public Long delete(byte[] key);


    /**
     * 判断键值是否存在
     * @param 	key 	- String数据 键名
     * @return 			True or False
     */
	public Boolean has(String key);

    /**
     * 判断键值是否存在
     * @param 	key 	- byte[]数据 键名
     * @return 			True or False
     */
	public Boolean has(byte[] key);


    /**
     * 设置一个key值的寿命
     * @param 	key 	    - String数据 键名
     * @param 	lifeTime 	- long数据 寿命，单位秒
     * @return 	            1 or 0
     */
	public Long setKeyLife(String key, long lifeTime);

    /**
     * 设置一个key值的寿命
     * @param 	key 	    - byte[]数据 键名
     * @param 	lifeTime 	- long数据 寿命，单位秒
     * @return 	            1 or 0
     */
    public Long setKeyLife(byte[] key, long lifeTime);

    /**
     * 设定String型key-value,不限制寿命
     * @param 	key 	- String数据 键名
     * @param  	value	- String数据 键值
     * @return 	        成功返回OK
     */
    public String set(String key, String value);

    /**
     * 设定String型key-value,指定寿命
     * @param 	key 	    - String数据 键名
     * @param  	value	    - String数据 键值
     * @param 	lifeTime 	- long数据 寿命，单位秒
     * @return 	            成功返回OK
     */
    public String set(String key, String value, long lifeTime);

    /**
     * 设定byte[]型key-value,不限制寿命
     * @param 	key 	- byte[]数据 键名
     * @param  	value	- byte[]数据 键值
     * @return 	        成功返回OK
     */
    public String set(byte[] key, byte[] value);

    /**
     * 设定byte[]型key-value,指定寿命
     * @param 	key 	    - byte[]数据 键名
     * @param  	value   	- byte[]数据 键值
     * @param 	lifeTime 	- long数据 寿命，单位秒
     * @return 	            成功返回OK
     */
    public String set(byte[] key, byte[] value, long lifeTime);

    /**
     * 读取键值
     * @param 	key 	  - String数据 键名
     * @return 	          - 键名对应String值
     */
    public String get(String key);

    /**
     * 读取键值
     * @param 	key 	  - byte[]数据 键名
     * @return 	          - 键名对应byte[]值
     */
    public byte[] get(byte[] key);

    /**
     * 存储hash表, key通过Id  field 对应hash 表key ，
     * 使用此方法，可以考虑 Key名比key 更加有意义
     * @param 	key 	 - String数据  键名 实际Key
     * @param  	map	 - Map[String, String]数据 字段
     * @return 	         - 成功OK
     */
    public String setMap(String key, Map<String, String> map);

    /**
     * 存储hash表, key通过Id  field 对应hash 表key ，
     * 使用此方法，可以考虑 Key名比key 更加有意义
     * @param 	key 	 - byte[]数据  键名 实际Key
     * @param  	map	 - Map[byte[], byte[]]数据 字段
     * @return 	         - 成功OK
     */
    public String setMap(byte[] key, Map<byte[], byte[]> map);


    /**
     * 新增某个结点的数据
     * @param 	key 	 - String数据  键名 实际Key
     * @param  	field	 - String数据 字段
     * @param  	value	 - String数据 值
     * @return 	         - 新增或修改影响的行数
     */
    public Long setMapOne(String key, String field, String value);

    /**
     * 新增某个结点的数据
     * @param 	key 	 - byte[]数据  键名 实际Key
     * @param  	field	 - byte[]数据 字段
     * @param  	value	 - byte[]数据 值
     * @return 	         - 新增或修改影响的行数
     */
    public Long setMapOne(byte[] key, byte[] field, byte[] value);

    /**
     * 读取一个HashKey 完整的HashKey 内容集合
     * @param 	key 	 - String数据  键名 实际Key
     * @param  	field	 - String可变参 数据 字段 若空，或无指定参数，获取首个HashKey 列表
     * @return 	         - List<String> 值列表
     */
    public List<String> getMap(String key, String ... field);

    /**
     * 读取一个HashKey 完整的HashKey 内容集合
     * @param 	key 	 - byte[]数据  键名 byte[]:实际Key
     * @param  	field	 - byte[]可变参 数据 字段 若空，或无指定参数，获取首个HashKey 列表
     * @return 	         - List<byte[]> 值列表
     */
    public List<byte[]> getMap(byte[] key, byte[] ... field);

    /**
     * 读取hash表中某一个列的值
     * @param 	key 	 - String数据  键名 String :实际Key
     * @param  	field	 - String数据 字段
     * @return 	         - String 值
     */
    public String getMapOne(String key, String field);

    /**
     * 读取hash表中某一个列的值
     * @param 	key 	 - byte[]数据  键名 byte[]:实际Key
     * @param  	field	 - byte[]数据 字段
     * @return 	         - byte[] 值
     */
    public byte[] getMapOne(byte[] key, byte[] field);
}
