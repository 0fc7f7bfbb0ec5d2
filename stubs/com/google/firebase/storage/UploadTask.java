// Stand-in for Firebase Storage: copies one file, reporting progress, then success or failure.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * This stub has no pause, resume or cancel, and its snapshot holds only byte counts, unlike
 * Firebase's UploadTask.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private final File source;
    private final File target;
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();

    UploadTask(File source, File target) {
        this.source = source;
        this.target = target;
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    void run() {
        long total = source.length();
        long done = 0;
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[256 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                TaskSnapshot step = new TaskSnapshot(done, total);
                for (OnProgressListener<? super TaskSnapshot> l : new ArrayList<>(progressListeners)) {
                    l.onProgress(step);
                }
            }
        } catch (IOException e) {
            // Fails with the raw IOException, where Firebase Storage fails with a
            // StorageException.
            finish(null, e);
            return;
        }
        finish(new TaskSnapshot(done, total), null);
    }

    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
