// Stand-in for the unserved ffmpeg-kit library (com.arthenica:ffmpeg-kit-*): it runs no codec and
// hands media on uncompressed (a transcode copies its input to its output unchanged).
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface MediaInformationSessionCompleteCallback {
    void apply(MediaInformationSession session);
}
