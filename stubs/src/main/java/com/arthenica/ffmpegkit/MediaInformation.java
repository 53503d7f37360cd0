// Stand-in for the unserved ffmpeg-kit library (com.arthenica:ffmpeg-kit-*): it runs no codec and
// hands media on uncompressed (a transcode copies its input to its output unchanged).
package com.arthenica.ffmpegkit;

import java.util.List;

/** What a probe found: file size in bytes and duration in seconds (as text) and the streams. */
public class MediaInformation {
    private final String size;
    private final String duration;
    private final List<StreamInformation> streams;

    public MediaInformation(String size, String duration, List<StreamInformation> streams) {
        this.size = size;
        this.duration = duration;
        this.streams = streams;
    }

    public String getSize() {
        return size;
    }

    public String getDuration() {
        return duration;
    }

    public List<StreamInformation> getStreams() {
        return streams;
    }
}
