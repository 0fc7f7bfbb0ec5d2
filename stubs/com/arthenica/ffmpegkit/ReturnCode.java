// Stand-in for FFmpegKit's ReturnCode (not served here): the ffmpeg exit code, 255 when cancelled.
package com.arthenica.ffmpegkit;

public final class ReturnCode {
    static final int CANCEL = 255;
    private final int value;

    ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
