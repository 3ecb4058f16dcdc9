/*
 * Reads and writes Android system properties by calling the hidden android.os.SystemProperties
 * class through reflection. Each getter loads the class through the given Context's class loader,
 * looks up the static method by name and parameter types, and invokes it with the key and a
 * default. An IllegalArgumentException is passed on to the caller. Any other failure, such as a
 * missing class or method or a null key, is swallowed and yields the default.
 */
package com.landicorp.android.finance.transaction.util;

import android.content.Context;

import java.lang.reflect.Method;

public class SystemPropertiesProxy {  
    
    public static String get(Context context, String key) throws IllegalArgumentException  
    {  
        // Any failure other than IllegalArgumentException returns the empty string.
        String ret = "";  
		try {
			ClassLoader cl = context.getClassLoader();  
		    @SuppressWarnings("rawtypes")  
		    Class SystemProperties = cl.loadClass("android.os.SystemProperties");  
		  
		    //参数类型  
		    @SuppressWarnings("rawtypes")  
		    Class[] typeArgs = new Class[1];  
		    typeArgs[0] = String.class;  
		    Method get = SystemProperties.getMethod("get", typeArgs);  
		  
		    //参数  
		    Object[] valueArgs = new Object[1];  
		    valueArgs[0] = new String(key);  
		    // The method is static, so Method.invoke ignores the class object passed as receiver.
		    ret = (String)get.invoke(SystemProperties, valueArgs);  
		    } catch (IllegalArgumentException iAE) {  
		    		// Rethrown so that argument errors from the reflective call reach the caller
		    		// instead of turning into a default.
		    		throw iAE; 
			} catch (Exception e) {  
		    		ret = "";  
			}
	   return ret;  
    }  
    
    public static String get(Context context, String key, String defaultValue) throws IllegalArgumentException  
    {
		try {
			ClassLoader cl = context.getClassLoader();  
		    @SuppressWarnings("rawtypes")  
		    Class SystemProperties = cl.loadClass("android.os.SystemProperties");  
	
		    //参数类型  
		    @SuppressWarnings("rawtypes")  
		    Class[] typeArgs = new Class[2];  
		    typeArgs[0] = String.class;  
		    typeArgs[1] = String.class;  
		    Method get = SystemProperties.getMethod("get", typeArgs);  
		  
		    //参数  
		    Object[] valueArgs = new Object[2];  
		    valueArgs[0] = new String(key);  
		    // A null defaultValue makes this copy throw NullPointerException, which the catch
		    // below turns into returning that null default.
		    valueArgs[1] = new String(defaultValue);  
		    return (String)get.invoke(SystemProperties, valueArgs);  
		} catch (IllegalArgumentException iAE) {  
		    throw iAE; 
		} catch (Exception e) {  
		}  
		return defaultValue;  
    }  
    
    public static Integer getInt(Context context, String key, int defaultValue) throws IllegalArgumentException  
    {
		// Preset to the default so that a failed lookup still returns it boxed.
		Integer ret = Integer.valueOf(defaultValue);
		try {
			@SuppressWarnings("rawtypes")  
			Class SystemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");  
			
			@SuppressWarnings("rawtypes")  
			Class[] typeArgs = new Class[2];  
			typeArgs[0] = String.class;  
			// The second parameter type must be primitive int to match getInt(String, int), and
			// invoke unwraps the boxed default.
			typeArgs[1] = int.class;  
		    Method getInt = SystemProperties.getMethod("getInt", typeArgs);  
		  
		    //参数  
		    Object[] valueArgs = new Object[2];  
		    valueArgs[0] = new String(key);  
		    valueArgs[1] = new Integer(defaultValue);
		    // The result comes back boxed as an Integer, and on any swallowed failure the catch
		    // resets ret to the default.
		    ret = (Integer)getInt.invoke(SystemProperties, valueArgs);  
		} catch (IllegalArgumentException iAE) {  
		    throw iAE; 
		} catch (Exception e) {  
			ret = defaultValue;
		}  
		return ret;  
    }  
    
    public static Long getLong(Context context, String key, long defaultValue) throws IllegalArgumentException  
    {
		Long ret = Long.valueOf(defaultValue);
		try {
			@SuppressWarnings("rawtypes")  
			Class SystemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");  
			
			@SuppressWarnings("rawtypes")  
			Class[] typeArgs = new Class[2];  
			typeArgs[0] = String.class;  
			// Same pattern as getInt, with primitive long.
			typeArgs[1] = long.class;  
		    Method getLong = SystemProperties.getMethod("getLong", typeArgs);  
		  
		    //参数  
		    Object[] valueArgs = new Object[2];  
		    valueArgs[0] = new String(key);  
		    valueArgs[1] = new Long(defaultValue);
		    ret = (Long)getLong.invoke(SystemProperties, valueArgs);  
		} catch (IllegalArgumentException iAE) {  
		    throw iAE; 
		} catch (Exception e) {  
			ret = defaultValue;
		}  
		return ret;  
    }  
    
    public static Boolean getBoolean(Context context, String key, boolean defaultValue) throws IllegalArgumentException  
    {  
    	Boolean ret = Boolean.valueOf(defaultValue);
		try {
			@SuppressWarnings("rawtypes")  
			Class SystemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");  
			@SuppressWarnings("rawtypes")  
			Class[] typeArgs = new Class[2];  
			typeArgs[0] = String.class;  
			// Primitive boolean, matching getBoolean(String, boolean).
			typeArgs[1] = boolean.class;  
		    Method getBoolean = SystemProperties.getMethod("getBoolean", typeArgs);  
		  
		    //参数  
		    Object[] valueArgs = new Object[2];  
		    valueArgs[0] = new String(key);  
		    valueArgs[1] = new Boolean(defaultValue);
		    ret = (Boolean)getBoolean.invoke(SystemProperties, valueArgs);  
		} catch (IllegalArgumentException iAE) {  
		    throw iAE; 
		} catch (Exception e) {  
			ret = Boolean.valueOf(defaultValue);  
		}  
		return ret;
    }
    
    @SuppressWarnings({ "unused", "rawtypes" })  
    public static void set(Context context, String key,  String val)throws IllegalArgumentException
    {  
		try {
			ClassLoader cl = context.getClassLoader();  
			// Unlike the getters, this resolves the class through Class.forName.
			Class SystemProperties = Class.forName("android.os.SystemProperties");
			Method set = SystemProperties.getMethod("set", new Class[] { String.class, String.class });
			// Writes the property. Failures other than IllegalArgumentException, including a null
			// value, are dropped silently, so callers cannot tell whether the write took effect.
			set.invoke(SystemProperties, new Object[] { new String(key), new String(val) });
		} catch (IllegalArgumentException iAE) { 
			throw iAE; 
		} catch (Exception e) {
			
		}
    }  
}
