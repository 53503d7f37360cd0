// Stand-in for the unserved ffmpeg-kit library (com.arthenica:ffmpeg-kit-*): it runs no codec and
// hands media on uncompressed (a transcode copies its input to its output unchanged).
package com.arthenica.ffmpegkit;

import org.json.JSONObject;

/** One stream of a probed file, read from the properties the probe could find. */
public class StreamInformation {
    private final JSONObject properties;

    public StreamInformation(JSONObject properties) {
        this.properties = properties;
    }

    public String getType() {
        return properties.optString("codec_type", null);
    }

    public Long getWidth() {
        return properties.has("width") ? properties.optLong("width") : null;
    }

    public Long getHeight() {
        return properties.has("height") ? properties.optLong("height") : null;
    }

    public String getRealFrameRate() {
        return properties.optString("r_frame_rate", null);
    }

    public JSONObject getAllProperties() {
        return properties;
    }
}
