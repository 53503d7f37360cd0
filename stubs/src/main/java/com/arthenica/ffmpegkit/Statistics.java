// Stand-in for the unserved ffmpeg-kit library (com.arthenica:ffmpeg-kit-*): it runs no codec and
// hands media on uncompressed (a transcode copies its input to its output unchanged).
package com.arthenica.ffmpegkit;

/** Progress of a running transcode: time done in milliseconds and bytes written. */
public class Statistics {
    private final long sessionId;
    private final double time;
    private final long size;

    public Statistics(long sessionId, double time, long size) {
        this.sessionId = sessionId;
        this.time = time;
        this.size = size;
    }

    public long getSessionId() {
        return sessionId;
    }

    public double getTime() {
        return time;
    }

    public long getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "Statistics{sessionId=" + sessionId + ", time=" + time + ", size=" + size + "}";
    }
}
