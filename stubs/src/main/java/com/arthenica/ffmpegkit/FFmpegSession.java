// Stand-in for the unserved ffmpeg-kit library (com.arthenica:ffmpeg-kit-*): it runs no codec and
// hands media on uncompressed (a transcode copies its input to its output unchanged).
package com.arthenica.ffmpegkit;

/** A transcode run started by FFmpegKit.executeAsync. */
public class FFmpegSession extends AbstractSession {
    private final String command;
    private volatile boolean cancelled;

    FFmpegSession(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }

    boolean isCancelled() {
        return cancelled;
    }

    void cancel() {
        cancelled = true;
    }
}
