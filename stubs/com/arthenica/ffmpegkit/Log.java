// Stand-in for FFmpegKit's Log (not served here): one line ffmpeg wrote to stderr.
package com.arthenica.ffmpegkit;

public final class Log {
    private final String message;

    Log(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
