// Stand-in for the unserved ffmpeg-kit library (com.arthenica:ffmpeg-kit-*): it runs no codec and
// hands media on uncompressed (a transcode copies its input to its output unchanged).
package com.arthenica.ffmpegkit;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/** Probes a file with what the platform can read: size, duration, and the video stream's size. */
public class FFprobeKit {
    private FFprobeKit() {
    }

    public static MediaInformationSession getMediaInformationAsync(String path,
                                                                   MediaInformationSessionCompleteCallback completeCallback) {
        MediaInformationSession session = new MediaInformationSession();
        FFmpegKitConfig.addSession(session);
        FFmpegKit.EXECUTOR.execute(() -> {
            try {
                session.setMediaInformation(probe(path));
                session.setReturnCode(new ReturnCode(ReturnCode.SUCCESS));
            } catch (Exception e) {
                session.appendLog("Probe failed: " + e);
                session.setReturnCode(new ReturnCode(1));
            }
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        });
        return session;
    }

    private static MediaInformation probe(String path) throws Exception {
        long size = size(path);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (FFmpegKitConfig.isUri(path)) {
                Context context = FFmpegKitConfig.context();
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            double durationSeconds = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000.0;
            List<StreamInformation> streams = new ArrayList<>();
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (width != null && height != null) {
                JSONObject video = new JSONObject();
                video.put("codec_type", "video");
                video.put("width", parseLong(width));
                video.put("height", parseLong(height));
                video.put("duration", durationSeconds);
                String frameRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
                if (frameRate != null) {
                    // r_frame_rate here is the platform's capture rate rounded to a whole number
                    // over 1, and it is set only when that rate is reported; ffprobe instead gives
                    // each video stream's exact rate as a fraction, such as 30000/1001.
                    video.put("r_frame_rate", Math.round(Double.parseDouble(frameRate)) + "/1");
                }
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null && parseLong(rotation) != 0) {
                    JSONArray sideData = new JSONArray();
                    sideData.put(new JSONObject().put("rotation", parseLong(rotation)));
                    video.put("side_data_list", sideData);
                }
                streams.add(new StreamInformation(video));
            }
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))) {
                // In this stub the audio stream carries only codec_type, while ffprobe also lists
                // its codec, sample rate and channels.
                streams.add(new StreamInformation(new JSONObject().put("codec_type", "audio")));
            }
            return new MediaInformation(String.valueOf(size),
                    String.format(Locale.US, "%.3f", durationSeconds), streams);
        } finally {
            retriever.release();
        }
    }

    private static long size(String path) throws Exception {
        if (!FFmpegKitConfig.isUri(path)) {
            return new File(path).length();
        }
        long total = 0;
        try (InputStream in = FFmpegKitConfig.openInput(path)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                total += read;
            }
        }
        return total;
    }

    private static long parseLong(String value) {
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
