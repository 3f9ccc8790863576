// Stand-in for Firebase Firestore's com.google.firebase.firestore.EventListener: what
// addSnapshotListener calls with each new snapshot, or with the error.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
