// Stand-in for Firebase Storage (not served here): the bucket is a folder under the app's files dir.
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {
    final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static FirebaseStorage getInstance() {
        try {
            // The app's context, as FirebaseApp gets it at process start.
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return new FirebaseStorage(new File(app.getFilesDir(), "firebase-storage"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to store files for", e);
        }
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
