// Stand-in for the unserved ffmpeg-kit library (com.arthenica:ffmpeg-kit-*): it runs no codec and
// hands media on uncompressed (a transcode copies its input to its output unchanged).
package com.arthenica.ffmpegkit;

/** One line of session log output. */
public class Log {
    private final long sessionId;
    private final String message;

    public Log(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getMessage() {
        return message;
    }
}
