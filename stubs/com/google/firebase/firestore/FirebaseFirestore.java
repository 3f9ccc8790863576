// Stand-in for Firebase Firestore's entry point (com.google.firebase.firestore.FirebaseFirestore; no
// registry serves Firebase here): one in-process document store. Collections hold documents, each a
// map of fields; writes resolve FieldValue sentinels, and snapshot listeners are called on the main
// thread whenever what they watch changes, as the real client calls them.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** collection path -> document id -> fields. */
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Watch<?>> watches = new ArrayList<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    // ---- the store, used by the references and queries of this package ----

    /** A copy of the document's fields, or null when there is no such document. */
    synchronized Map<String, Object> read(String collection, String id) {
        Map<String, Map<String, Object>> docs = collections.get(collection);
        Map<String, Object> data = docs == null ? null : docs.get(id);
        return data == null ? null : copyMap(data);
    }

    /** Copies of every document of the collection, by id. */
    synchronized Map<String, Map<String, Object>> readAll(String collection) {
        Map<String, Map<String, Object>> result = new LinkedHashMap<>();
        Map<String, Map<String, Object>> docs = collections.get(collection);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
                result.put(e.getKey(), copyMap(e.getValue()));
            }
        }
        return result;
    }

    /** Replaces (or, with null, removes) a document, then tells the listeners. */
    void write(String collection, String id, Map<String, Object> data) {
        synchronized (this) {
            Map<String, Map<String, Object>> docs = collections.get(collection);
            if (docs == null) {
                docs = new LinkedHashMap<>();
                collections.put(collection, docs);
            }
            if (data == null) {
                docs.remove(id);
            } else {
                docs.put(id, data);
            }
        }
        notifyWatches();
    }

    /** Converts data given to set/add/update into stored values; existing is the stored value or null. */
    static Object storable(Object value, Object existing) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp) {
            return value;
        }
        if (value instanceof FieldValue) {
            return ((FieldValue) value).resolve(existing);
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(e.getKey()), storable(e.getValue(), null));
            }
            return map;
        }
        if (value instanceof Collection || value instanceof Object[]) {
            List<Object> list = new ArrayList<>();
            for (Object item : value instanceof Object[] ? java.util.Arrays.asList((Object[]) value) : (Collection<?>) value) {
                list.add(storable(item, null));
            }
            return list;
        }
        return storable(fieldsOf(value), null);
    }

    /** A model object's properties, read through its public getters (getX / isX), as a map. */
    private static Map<String, Object> fieldsOf(Object pojo) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Method m : pojo.getClass().getMethods()) {
            String name = m.getName();
            if (m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers()) || name.equals("getClass")) {
                continue;
            }
            String property;
            if (name.startsWith("get") && name.length() > 3) {
                property = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2
                    && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                property = name.substring(2);
            } else {
                continue;
            }
            try {
                map.put(Character.toLowerCase(property.charAt(0)) + property.substring(1), m.invoke(pojo));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not read " + name + " of " + pojo.getClass().getName(), e);
            }
        }
        return map;
    }

    /** The value at a dotted field path ("a.b"), or null when absent. */
    static Object field(Map<String, Object> data, String path) {
        Object current = data;
        for (String part : path.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(part)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(part);
        }
        return current;
    }

    static boolean hasField(Map<String, Object> data, String path) {
        Object current = data;
        for (String part : path.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(part)) {
                return false;
            }
            current = ((Map<?, ?>) current).get(part);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copyMap(Map<String, Object> map) {
        return (Map<String, Object>) copy(map);
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                map.put(e.getKey(), copy(e.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                list.add(copy(item));
            }
            return list;
        }
        return value;
    }

    // ---- snapshot listeners ----

    /** Starts watching: the listener gets the current snapshot, then each different one after a write. */
    <T> ListenerRegistration watch(Callable<T> snapshot, EventListener<T> listener) {
        Watch<T> watch = new Watch<>(snapshot, listener);
        synchronized (this) {
            watches.add(watch);
        }
        watch.check();
        return () -> {
            synchronized (FirebaseFirestore.this) {
                watch.removed = true;
                watches.remove(watch);
            }
        };
    }

    private void notifyWatches() {
        List<Watch<?>> current;
        synchronized (this) {
            current = new ArrayList<>(watches);
        }
        for (Iterator<Watch<?>> it = current.iterator(); it.hasNext(); ) {
            it.next().check();
        }
    }

    private static void onMainThread(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }

    private final class Watch<T> {
        final Callable<T> snapshot;
        final EventListener<T> listener;
        T last;
        boolean delivered;
        volatile boolean removed;

        Watch(Callable<T> snapshot, EventListener<T> listener) {
            this.snapshot = snapshot;
            this.listener = listener;
        }

        void check() {
            T next;
            synchronized (FirebaseFirestore.this) {
                try {
                    next = snapshot.call();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                if (delivered && java.util.Objects.equals(last, next)) {
                    return;
                }
                last = next;
                delivered = true;
            }
            onMainThread(() -> {
                if (!removed) {
                    listener.onEvent(next, null);
                }
            });
        }
    }
}
