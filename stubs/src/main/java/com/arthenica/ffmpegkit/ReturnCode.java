// Stand-in for the unserved ffmpeg-kit library (com.arthenica:ffmpeg-kit-*): it runs no codec and
// hands media on uncompressed (a transcode copies its input to its output unchanged).
package com.arthenica.ffmpegkit;

/** The exit code of a session: SUCCESS, CANCEL or another value for an error. */
public class ReturnCode {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 255;

    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean isValueError() {
        return value != SUCCESS && value != CANCEL;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
