/*
 * Stand-in for the Firebase Realtime Database's DatabaseReference: a path in the in-memory
 * FirebaseDatabase stand-in.
 */
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {

    private final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /**
     * Stores the value's data, not the object: a String, number or boolean as it is, any other
     * object as a map of what its getters return.
     */
    public void setValue(Object value) {
        database.write(path, toData(value));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }

    DataSnapshot snapshot() {
        return new DataSnapshot(database.read(path));
    }

    private static Object toData(Object value) {
        // A Map or List is read through getters here and stored as an empty node, not as its
        // entries as in Firebase.
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> data = new TreeMap<>();
        for (Method method : value.getClass().getMethods()) {
            String name = method.getName();
            if (name.startsWith("get") && name.length() > 3 && method.getParameterCount() == 0
                    && method.getDeclaringClass() != Object.class) {
                try {
                    data.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), toData(method.invoke(value)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Cannot read " + name + " of " + value.getClass(), e);
                }
            }
        }
        return data;
    }
}
