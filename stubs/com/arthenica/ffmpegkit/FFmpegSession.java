// Stand-in for FFmpegKit's FFmpegSession (not served here): one run of the ffmpeg binary.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FFmpegSession {
    private final String[] arguments;
    private final FFmpegSessionCompleteCallback completeCallback;
    private Process process;
    private boolean cancelled;
    private volatile ReturnCode returnCode;

    FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
    }

    /** Null while running. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    void run() {
        int code;
        try {
            // This stub starts an external ffmpeg process and reads progress from its stdout,
            // where FFmpegKit runs its bundled native library inside the app.
            List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-nostats", "-progress", "pipe:1"));
            cmd.addAll(Arrays.asList(arguments));
            Process p;
            synchronized (this) {
                if (cancelled) {
                    throw new InterruptedException("cancelled");
                }
                p = process = new ProcessBuilder(cmd).start();
            }
            Thread logReader = new Thread(() -> readLog(p), "ffmpeg-kit-log");
            logReader.setDaemon(true);
            logReader.start();
            try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                while ((line = out.readLine()) != null) {
                    if (line.startsWith("out_time_us=") && !line.endsWith("N/A")) {
                        long us = Long.parseLong(line.substring("out_time_us=".length()));
                        publish(new Statistics((int) Math.max(0, us / 1000)));
                    }
                }
            }
            code = p.waitFor();
            logReader.join(1000);
        } catch (Exception e) {
            if (!cancelled) {
                android.util.Log.w("ffmpeg-kit", "ffmpeg did not run", e);
            }
            code = 1;
        }
        synchronized (this) {
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : code);
        }
        synchronized (FFmpegKit.running) {
            FFmpegKit.running.remove(this);
        }
        if (completeCallback != null) {
            completeCallback.apply(this);
        }
    }

    synchronized void cancel() {
        cancelled = true;
        if (process != null) {
            process.destroy();
        }
    }

    /**
     * Only the global callback is called in this stub, where FFmpegKit also takes a per-session
     * statistics callback in executeAsync.
     */
    private void publish(Statistics statistics) {
        StatisticsCallback global = FFmpegKitConfig.globalStatisticsCallback;
        if (global != null) {
            global.apply(statistics);
        }
    }

    /**
     * The stderr lines go only to the Android log in this stub, where FFmpegKit also keeps them as
     * the session's logs and output.
     */
    private void readLog(Process p) {
        try (BufferedReader err = new BufferedReader(new InputStreamReader(p.getErrorStream()))) {
            String line;
            while ((line = err.readLine()) != null) {
                android.util.Log.d("ffmpeg-kit", line);
            }
        } catch (Exception ignored) {
            // the process ended
        }
    }
}
