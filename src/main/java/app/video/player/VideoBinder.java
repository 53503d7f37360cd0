/*
 * Captures a callback, a VideoPlayerManager, a String, a VideoLocation and a MediaItem, and on
 * invoke passes all five unchanged to one VideoCardKt dispatcher chosen by kind.
 */
package app.video.player;

import app.chat.model.MediaItem;

import com.torletor.core.ui.video.VideoLocation;

import kotlin.jvm.functions.Function0;

public final class VideoBinder implements Function0 {
    public final Function0 content;
    public final VideoPlayerManager state;
    public final String url;
    public final VideoLocation location;
    public final MediaItem options;
    public final int kind;

    public VideoBinder(Function0 content, VideoPlayerManager state, String url, VideoLocation location, MediaItem options, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
        this.url = url;
        this.location = location;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 goes to dispatchVideoEventIfNotForced; every other value, negatives
        // included, reaches dispatchVideoEventIfNotOverridden.
        if (kind == 0) {
            return VideoCardKt.dispatchVideoEventIfNotForced(content, state, url, location, options);
        }
        return VideoCardKt.dispatchVideoEventIfNotOverridden(content, state, url, location, options);
    }
}
