// Stand-in for FFmpegKit's Statistics (not served here): the output time ffmpeg has reached.
package com.arthenica.ffmpegkit;

public final class Statistics {
    private final int time;

    Statistics(int time) {
        this.time = time;
    }

    /** Output time reached, in milliseconds. */
    public int getTime() {
        return time;
    }
}
