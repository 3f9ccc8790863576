// Stand-in for Firebase Firestore's com.google.firebase.firestore.FieldValue: sentinels in written
// data that the store resolves on write (server time; add to an array unless present, remove from
// an array; add to a number).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FieldValue implements Serializable {
    FieldValue() {
    }

    /** The stored value this sentinel becomes, given the field's current value (or null). */
    abstract Object resolve(Object existing);

    /** A copy of the field's current array, empty when it holds none. */
    private static List<Object> elementsOf(Object existing) {
        List<Object> result = new ArrayList<>();
        if (existing instanceof List) {
            result.addAll((List<?>) existing);
        }
        return result;
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            @Override
            Object resolve(Object existing) {
                return Timestamp.now();
            }
        };
    }

    public static FieldValue arrayUnion(Object... elements) {
        List<Object> added = new ArrayList<>(Arrays.asList(elements));
        return new FieldValue() {
            @Override
            Object resolve(Object existing) {
                List<Object> result = elementsOf(existing);
                for (Object element : added) {
                    Object stored = FirebaseFirestore.storable(element, null);
                    if (!result.contains(stored)) {
                        result.add(stored);
                    }
                }
                return result;
            }
        };
    }

    public static FieldValue arrayRemove(Object... elements) {
        List<Object> removed = new ArrayList<>(Arrays.asList(elements));
        return new FieldValue() {
            @Override
            Object resolve(Object existing) {
                List<Object> result = elementsOf(existing);
                for (Object element : removed) {
                    result.removeAll(Arrays.asList(FirebaseFirestore.storable(element, null)));
                }
                return result;
            }
        };
    }

    public static FieldValue increment(long l) {
        return new FieldValue() {
            @Override
            Object resolve(Object existing) {
                // A missing or non-number field becomes l, as in Firestore.
                return existing instanceof Number ? ((Number) existing).longValue() + l : l;
            }
        };
    }
}
