package app.ui;

import com.google.firebase.storage.OnProgressListener;

import functions.Callback;

/**
 * Pairs a callback with an integer length, both fixed at construction.
 */
public final class UploadListener implements OnProgressListener {
    public final int len;
    public final Callback listener;

    public UploadListener(Callback listener, int len) {
        this.len = len;
        this.listener = listener;
    }
}
