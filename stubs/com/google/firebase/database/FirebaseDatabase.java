/*
 * Stand-in for the Firebase Realtime Database client: the database server can't be reached here,
 * so this is a small working in-memory database. It keeps one tree of nodes for the process and
 * tells each listener when its node, or anything under it, changes.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private final Map<String, Object> root = new TreeMap<>();
    private final List<Map.Entry<DatabaseReference, ValueEventListener>> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** The data at a path: a map of children, a plain value, or null where nothing is stored. */
    Object read(String path) {
        Object node = root;
        for (String key : keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object data) {
        Map<String, Object> parent = root;
        String[] keys = keys(path);
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = parent.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new TreeMap<String, Object>();
                parent.put(keys[i], child);
            }
            parent = (Map<String, Object>) child;
        }
        if (data == null) {
            parent.remove(keys[keys.length - 1]);
        } else {
            parent.put(keys[keys.length - 1], data);
        }
        // A listener hears of a change at its own node, above it or below it.
        for (int i = 0; i < listeners.size(); i++) {
            DatabaseReference at = listeners.get(i).getKey();
            if ((path + "/").startsWith(at.path + "/") || (at.path + "/").startsWith(path + "/")) {
                // This runs synchronously inside write, while Firebase delivers changes
                // asynchronously.
                listeners.get(i).getValue().onDataChange(at.snapshot());
            }
        }
    }

    void listen(DatabaseReference reference, ValueEventListener listener) {
        listeners.add(Map.entry(reference, listener));
        // Called at once here, while Firebase calls it later on the main thread.
        listener.onDataChange(reference.snapshot());
    }

    void unlisten(ValueEventListener listener) {
        listeners.removeIf(entry -> entry.getValue() == listener);
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.substring(1).split("/");
    }
}
