// Stand-in for Forge's ObfuscationReflectionHelper (host not available here): finds a declared field by its SRG name (names are not remapped here).
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    public static Field findField(Class<?> clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            // Forge throws its own UnableToFindFieldException here, where this stub throws
            // IllegalStateException.
            throw new IllegalStateException("Unable to find field " + fieldName + " on " + clazz.getName(), e);
        }
    }
}
