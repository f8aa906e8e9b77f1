/*
 * Stand-in for the Firebase Realtime Database's DataSnapshot: a copy of the data at one node of
 * the in-memory FirebaseDatabase stand-in.
 */
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The node's children in key order; none for a plain value or an empty node. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    /**
     * A new object of the given class, made through its no-argument constructor and filled
     * through the setters named after the node's children; null where nothing is stored.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof Map)) {
            // A plain number asked for as another type throws ClassCastException here, while
            // Firebase converts it.
            return valueType.cast(value);
        }
        try {
            T object = valueType.getConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = (String) entry.getKey();
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                for (Method method : valueType.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                        method.invoke(object, convert(entry.getValue(), method.getParameterTypes()[0]));
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            // Firebase throws DatabaseException here; this stub throws IllegalStateException.
            throw new IllegalStateException("Cannot make a " + valueType.getName() + " of " + value, e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        return number.doubleValue();
    }
}
