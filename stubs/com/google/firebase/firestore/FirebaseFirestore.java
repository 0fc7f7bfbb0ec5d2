// Stand-in for Cloud Firestore (not served here): documents kept in memory for this process.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    /** Set by test code only: the next add fails with this error instead of writing. */
    public static Exception nextAddError;
    final Map<String, CollectionReference> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public synchronized CollectionReference collection(String path) {
        CollectionReference c = collections.get(path);
        if (c == null) {
            c = new CollectionReference(path);
            collections.put(path, c);
        }
        return c;
    }
}
