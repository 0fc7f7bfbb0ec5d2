/*
 * Passes each Firebase Storage progress snapshot straight to the wrapped function.
 */
package app.ui;

import com.google.firebase.storage.OnProgressListener;

import kotlin.jvm.functions.Function1;

public final class UploadListener implements OnProgressListener {
    public final int kind;
    public final Function1 listener;

    public UploadListener(Function1 listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    /**
     * kind is not read here.
     */
    @Override
    public void onProgress(Object snapshot) {
        listener.invoke(snapshot);
    }
}
