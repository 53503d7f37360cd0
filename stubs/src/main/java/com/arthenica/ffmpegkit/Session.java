// Stand-in for the unserved ffmpeg-kit library (com.arthenica:ffmpeg-kit-*): it runs no codec and
// hands media on uncompressed (a transcode copies its input to its output unchanged).
package com.arthenica.ffmpegkit;

/** A transcode or probe run. */
public interface Session {
    long getSessionId();

    ReturnCode getReturnCode();

    String getAllLogsAsString();

    String getFailStackTrace();
}
