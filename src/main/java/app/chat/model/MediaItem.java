package app.chat.model;

import android.os.Parcelable;

import com.torletor.core.data.models.MediaAttachment;

/**
 * Parcelable media entry exposing progress, readiness, and a settable timestamp and selection.
 */
public interface MediaItem extends Parcelable {
    MediaAttachment getMedia();

    float getProgress();

    long getTimestamp();

    String getType();

    String getUrl();

    String getId();

    boolean isPlaying();

    boolean isReady();

    void setSelected(boolean selected);

    void setTimestamp(long timestamp);
}
