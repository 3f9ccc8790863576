// Stand-in for Firebase Firestore's com.google.firebase.firestore.Query: filters, order and limit over
// one collection of the in-process store, read once or watched with a snapshot listener.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore store;
    final String collection;
    private final List<Predicate<Map<String, Object>>> filters;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;
    private final long limit;

    Query(FirebaseFirestore store, String collection) {
        this(store, collection, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), -1);
    }

    private Query(FirebaseFirestore store, String collection, List<Predicate<Map<String, Object>>> filters,
                  List<String> orderFields, List<Direction> orderDirections, long limit) {
        this.store = store;
        this.collection = collection;
        this.filters = filters;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        Object wanted = FirebaseFirestore.storable(value, null);
        return where(data -> FirebaseFirestore.hasField(data, field)
                && compare(FirebaseFirestore.field(data, field), wanted) == 0);
    }

    public Query whereArrayContains(String field, Object value) {
        Object wanted = FirebaseFirestore.storable(value, null);
        return where(data -> {
            Object list = FirebaseFirestore.field(data, field);
            return list instanceof List && ((List<?>) list).contains(wanted);
        });
    }

    /** Documents without the field are left out, as in Firestore. */
    public Query orderBy(String field, Direction direction) {
        List<String> fields = new ArrayList<>(orderFields);
        fields.add(field);
        List<Direction> directions = new ArrayList<>(orderDirections);
        directions.add(direction);
        Query q = new Query(store, collection, filters, fields, directions, limit);
        return q.where(data -> FirebaseFirestore.hasField(data, field));
    }

    public Query limit(long limit) {
        return new Query(store, collection, filters, orderFields, orderDirections, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /** The listener gets the matching documents now and again whenever a write changes them. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return store.watch(this::snapshot, listener);
    }

    private Query where(Predicate<Map<String, Object>> filter) {
        List<Predicate<Map<String, Object>>> all = new ArrayList<>(filters);
        all.add(filter);
        return new Query(store, collection, all, orderFields, orderDirections, limit);
    }

    private QuerySnapshot snapshot() {
        List<DocumentSnapshot> matches = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : store.readAll(collection).entrySet()) {
            boolean ok = true;
            for (Predicate<Map<String, Object>> filter : filters) {
                ok &= filter.test(doc.getValue());
            }
            if (ok) {
                matches.add(new DocumentSnapshot(doc.getKey(), doc.getValue()));
            }
        }
        matches.sort((a, b) -> {
            for (int i = 0; i < orderFields.size(); i++) {
                int c = compare(FirebaseFirestore.field(a.getData(), orderFields.get(i)),
                        FirebaseFirestore.field(b.getData(), orderFields.get(i)));
                if (c != 0) {
                    return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
                }
            }
            return a.getId().compareTo(b.getId());
        });
        if (limit >= 0 && matches.size() > limit) {
            matches = new ArrayList<>(matches.subList(0, (int) limit));
        }
        return new QuerySnapshot(matches);
    }

    /** Firestore's value order: null, booleans, numbers, timestamps, strings, then anything else. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        return a.equals(b) ? 0 : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        return 5;
    }
}
