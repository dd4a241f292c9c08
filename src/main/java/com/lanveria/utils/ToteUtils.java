package com.lanveria.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ToteUtils {

	/**
	 * Returns the fields that the class and each of its superclasses declare, of every visibility.
	 */
	public static List<Field> getAllFields(Class<?> theClass) {
		List<Field> fields = new ArrayList<Field>();
		for(Class<?> c = theClass; c != null && c != Object.class; c = c.getSuperclass()) {
			fields.addAll(Arrays.asList(c.getDeclaredFields()));
		}
		return fields;
	}

}
