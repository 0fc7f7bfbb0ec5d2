// Stand-in for Cloud Firestore: one in-memory document; snapshot listeners hear every change.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    private final String path;
    private final String id;
    private Map<String, Object> data;
    private final List<EventListener<DocumentSnapshot>> listeners = new ArrayList<>();

    DocumentReference(String path, String id) {
        this.path = path;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object fields) {
        synchronized (this) {
            // Only a Map is accepted here, and any other type throws ClassCastException; real
            // Firestore also maps a plain object's fields.
            data = new HashMap<>((Map<String, Object>) fields);
        }
        notifyListeners();
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value) {
        synchronized (this) {
            if (data == null) {
                // The real update reports a FirebaseFirestoreException with code NOT_FOUND; this
                // one carries only a message.
                return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path));
            }
            data.put(field, value);
        }
        notifyListeners();
        return Tasks.forResult(null);
    }

    /** Hears the current state at once and every later change, on the main thread. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        deliver(listener);
        return () -> {
            synchronized (DocumentReference.this) {
                listeners.remove(listener);
            }
        };
    }

    private void notifyListeners() {
        List<EventListener<DocumentSnapshot>> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (EventListener<DocumentSnapshot> l : copy) {
            deliver(l);
        }
    }

    private void deliver(EventListener<DocumentSnapshot> listener) {
        DocumentSnapshot snapshot;
        synchronized (this) {
            snapshot = new DocumentSnapshot(id, data == null ? null : new HashMap<>(data));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean active;
            synchronized (DocumentReference.this) {
                active = listeners.contains(listener);
            }
            if (active) {
                listener.onEvent(snapshot, null);
            }
        });
    }
}
