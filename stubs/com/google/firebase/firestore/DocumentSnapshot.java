// Stand-in for Firebase Firestore's com.google.firebase.firestore.DocumentSnapshot: a document's id and
// a copy of its fields at the time it was read.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.Objects;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    /** The fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.copyMap(data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentSnapshot
                && id.equals(((DocumentSnapshot) o).id) && Objects.equals(data, ((DocumentSnapshot) o).data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, data);
    }
}
