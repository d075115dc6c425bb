/*
 * Sets an int field by reflection; a null field does nothing, and any exception from the set is
 * swallowed.
 */
package com.belnevia.sdk.ui.view.advance.lancher;

import java.lang.reflect.Field;

public class ReflectUtils {
	public static void setFieldValue(Object object, Field field, int newValue){
		if(field != null){
	        try {
	        	field.setInt(object, newValue);
	        } catch (Exception e) {
	        	
	        }
		}
	}
}
