// Stand-in for Firebase Firestore's com.google.firebase.firestore.DocumentReference: one document of
// the in-process store (see FirebaseFirestore); reads, writes and listeners on it.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore store, String collection, String id) {
        this.store = store;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /** Replaces the whole document (creating it when absent). */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        store.write(collection, id, (Map<String, Object>) FirebaseFirestore.storable(data, null));
        return Tasks.forResult(null);
    }

    /** Changes the given fields (dotted keys reach nested fields); fails when the document does not exist. */
    @SuppressWarnings("unchecked")
    public Task<Void> update(Map<String, Object> data) {
        synchronized (store) {
            Map<String, Object> current = store.read(collection, id);
            if (current == null) {
                return Tasks.forException(new FirebaseFirestoreException(
                        "No document to update: " + collection + "/" + id, FirebaseFirestoreException.Code.NOT_FOUND));
            }
            for (Map.Entry<String, Object> e : data.entrySet()) {
                String[] parts = e.getKey().split("\\.");
                Map<String, Object> parent = current;
                for (int i = 0; i < parts.length - 1; i++) {
                    Object child = parent.get(parts[i]);
                    if (!(child instanceof Map)) {
                        child = new LinkedHashMap<String, Object>();
                        parent.put(parts[i], child);
                    }
                    parent = (Map<String, Object>) child;
                }
                String last = parts[parts.length - 1];
                parent.put(last, FirebaseFirestore.storable(e.getValue(), parent.get(last)));
            }
            store.write(collection, id, current);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        store.write(collection, id, null);
        return Tasks.forResult(null);
    }

    /** The listener gets the document now and after every change (data null while it does not exist). */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return store.watch(this::snapshot, listener);
    }

    private DocumentSnapshot snapshot() {
        return new DocumentSnapshot(id, store.read(collection, id));
    }
}
