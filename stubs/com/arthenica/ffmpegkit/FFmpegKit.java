// Stand-in for FFmpegKit (com.arthenica.ffmpegkit, not served here): runs Debian's ffmpeg binary as a process.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FFmpegKit {
    static final List<FFmpegSession> running = new ArrayList<>();
    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ffmpeg-kit");
        t.setDaemon(true);
        return t;
    });

    private FFmpegKit() {
    }

    /** Runs the command on a worker thread; callbacks are called on that thread. */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command), completeCallback);
        synchronized (running) {
            running.add(session);
        }
        executor.submit(session::run);
        return session;
    }

    /** Cancels every running session: its process is destroyed and it ends with return code 255. */
    public static void cancel() {
        for (FFmpegSession session : snapshot()) {
            session.cancel();
        }
    }

    private static List<FFmpegSession> snapshot() {
        synchronized (running) {
            return new ArrayList<>(running);
        }
    }
}
