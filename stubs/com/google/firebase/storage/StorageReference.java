// Stand-in for Firebase Storage: a path in the local bucket folder.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;
    /** Where the stand-in keeps this object's bytes. */
    public final File localFile;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
        this.localFile = new File(storage.root, path);
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Copies the local file here; listeners added right after the call hear every step. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask(new File(uri.getPath()), localFile);
        new Handler(Looper.getMainLooper()).post(task::run);
        return task;
    }
}
