/*
 * Reflectively creates or wraps an object, then sets its properties by calling public setters
 * whose names come from property names.
 */
package com.landicorp.android.finance.transaction.util;

import java.lang.reflect.InvocationTargetException;

public class DataBuilder {

	private Object obj;
	
	private Class<?> clazz;
	
	public static DataBuilder forData(Object data) {
		DataBuilder builder = new DataBuilder();
		builder.clazz = data.getClass();
		builder.obj = data;
		return builder;
	}
	
	public Object createData(String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		clazz = Class.forName(className);
		obj = clazz.newInstance();
		return obj;
	}
	
	public void setMember(String name, Object value) throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		// For "amount" this calls setAmount with a parameter type equal to the value's runtime
		// class, so an Integer value needs setAmount(Integer). A null value looks up a String
		// parameter.
		clazz.getMethod("set" + name.substring(0, 1).toUpperCase() + name.substring(1, name.length()), value == null ? String.class : value.getClass()).invoke(obj, value);
	}
	
}
