// Stand-in for Cloud Firestore: a collection of in-memory documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CollectionReference {
    private final String path;
    private final Map<String, DocumentReference> documents = new HashMap<>();

    CollectionReference(String path) {
        this.path = path;
    }

    public synchronized DocumentReference document(String id) {
        DocumentReference d = documents.get(id);
        if (d == null) {
            d = new DocumentReference(path + "/" + id, id);
            documents.put(id, d);
        }
        return d;
    }

    /** Writes a new document under a generated id. */
    public Task<DocumentReference> add(Object data) {
        // A pending nextAddError fails only this add and is then cleared; real Firestore has no
        // such hook.
        Exception error = FirebaseFirestore.nextAddError;
        if (error != null) {
            FirebaseFirestore.nextAddError = null;
            return Tasks.forException(error);
        }
        DocumentReference doc = document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        doc.set(data);
        return Tasks.forResult(doc);
    }
}
