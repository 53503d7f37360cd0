// Stand-in for the unserved ffmpeg-kit library (com.arthenica:ffmpeg-kit-*): it runs no codec and
// hands media on uncompressed (a transcode copies its input to its output unchanged).
package com.arthenica.ffmpegkit;

import java.util.concurrent.atomic.AtomicLong;

/** Id, return code and collected log text shared by both session kinds. */
abstract class AbstractSession implements Session {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long sessionId = NEXT_ID.getAndIncrement();
    private final StringBuilder logs = new StringBuilder();
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;

    @Override
    public long getSessionId() {
        return sessionId;
    }

    @Override
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    @Override
    public synchronized String getAllLogsAsString() {
        return logs.toString();
    }

    synchronized void appendLog(String line) {
        logs.append(line).append('\n');
    }

    @Override
    public String getFailStackTrace() {
        return failStackTrace;
    }

    void setFailStackTrace(String failStackTrace) {
        this.failStackTrace = failStackTrace;
    }
}
