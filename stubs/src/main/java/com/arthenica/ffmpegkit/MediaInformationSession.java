// Stand-in for the unserved ffmpeg-kit library (com.arthenica:ffmpeg-kit-*): it runs no codec and
// hands media on uncompressed (a transcode copies its input to its output unchanged).
package com.arthenica.ffmpegkit;

/** A probe run started by FFprobeKit.getMediaInformationAsync. */
public class MediaInformationSession extends AbstractSession {
    private volatile MediaInformation mediaInformation;

    public MediaInformation getMediaInformation() {
        return mediaInformation;
    }

    void setMediaInformation(MediaInformation mediaInformation) {
        this.mediaInformation = mediaInformation;
    }
}
