// Stand-in for the Firestore client and its cloud database: a query over one local collection.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final String field;
    private final Direction direction;
    private final Object start;

    Query(FirebaseFirestore firestore, String collectionPath, String field, Direction direction, Object start) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.field = field;
        this.direction = direction;
        this.start = start;
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, collectionPath, field, direction, null);
    }

    /** Starts the ordered documents at the first whose field is not below the value. */
    public Query startAt(Object... fieldValues) {
        return new Query(firestore, collectionPath, field, direction, fieldValues[0]);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /** Delivers the current documents on the main thread, unless removed before. */
    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, final EventListener<QuerySnapshot> listener) {
        final AtomicBoolean removed = new AtomicBoolean();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!removed.get()) {
                listener.onEvent(snapshot(), null);
            }
        });
        return () -> removed.set(true);
    }

    /** Documents in id order; ordered by a field, only those that have it. */
    private QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : firestore.documents(collectionPath).entrySet()) {
            if (field == null || document.getValue().containsKey(field)) {
                documents.add(new QueryDocumentSnapshot(document.getKey(), document.getValue()));
            }
        }
        if (field != null) {
            final int sign = direction == Direction.ASCENDING ? 1 : -1;
            documents.sort((a, b) -> sign * compare(a.getData().get(field), b.getData().get(field)));
            if (start != null) {
                documents.removeIf(document -> sign * compare(document.getData().get(field), start) < 0);
            }
        }
        return new QuerySnapshot(documents);
    }

    /** Numbers compare as numbers, everything else by the UTF-8 bytes of its text. */
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return Arrays.compareUnsigned(a.toString().getBytes(StandardCharsets.UTF_8), b.toString().getBytes(StandardCharsets.UTF_8));
    }
}
