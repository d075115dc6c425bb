package com.belnevia.sdk.db.sqlite;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reflection on an entity's fields: the stored fields (not static, not transient, up the class
 * chain), reading a field by name, and setting one from its stored text.
 */
public final class FieldUtils {

	private FieldUtils() {
	}

	/**
	 * The class's own fields come first, then each superclass's fields up to Object. Reflection
	 * does not fix the order within one class.
	 */
	public static List<Field> getStoredFields(Class<?> clz) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = clz; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				int mod = f.getModifiers();
				if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
				// Makes private fields readable and settable.
				f.setAccessible(true);
				fields.add(f);
			}
		}
		return fields;
	}

	/** The field's value, or null when the object has no field of that name. */
	public static Object getFieldValue(Object object, String name) {
		// When a subclass and a superclass both have a field of this name, the subclass's field is
		// found first.
		for (Field f : getStoredFields(object.getClass())) {
			if (f.getName().equals(name)) {
				try {
					return f.get(object);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return null;
	}

	/** Sets the field from the text stored for it (String, int, long, boolean, double, boxed or not). */
	public static void setFieldValue(Object object, Field field, String text) throws IllegalAccessException {
		Class<?> t = field.getType();
		// Null text leaves a primitive field at its current value (0 or false in a new object). An
		// object field is set to null.
		if (text == null) {
			if (!t.isPrimitive()) field.set(object, null);
		} else if (t == String.class) {
			field.set(object, text);
		} else if (t == int.class || t == Integer.class) {
			// Text that does not parse throws NumberFormatException, here and for long and double.
			field.set(object, Integer.valueOf(text));
		} else if (t == long.class || t == Long.class) {
			field.set(object, Long.valueOf(text));
		} else if (t == boolean.class || t == Boolean.class) {
			// Any text but "true", ignoring case, gives false.
			field.set(object, Boolean.valueOf(text));
		} else if (t == double.class || t == Double.class) {
			field.set(object, Double.valueOf(text));
		} else {
			throw new IllegalArgumentException("unsupported field type " + t + " of " + field.getName());
		}
	}
}
