/*
 * Renders each public field of the object's runtime class, inherited ones included, as a "name:
 * value" line and returns the lines joined together.
 */
package com.bm.sc.util.common;

import java.lang.reflect.Field;

public class Reflects {
    public static String printFields(Object object) {
        StringBuilder result = new StringBuilder();
        Field[] fields = object.getClass().getFields();

        for (Field field : fields) {
            String name = field.getName();
            Object value = null;

            // A field whose read fails is skipped, so one bad field never stops the dump.
            try {
                value = field.get(object);
                result
                        .append(name)
                        .append(": ")
                        .append(value)
                        .append("\n")
                ;
            } catch (IllegalAccessException | NullPointerException e) {
                // do nothing, iterate next
            }
        }

        return result.toString();
    }
}
