/*
 * Captures a VideoPlayerManager, a Context and a MediaItem as a no-argument function that opens
 * fullscreen playback through one of two helpers. The constructor chosen decides which helper
 * runs. The overload with Context second sets kind 0 and calls VerticalPagerKt.onFullscreenClick.
 * The overload with MediaItem second sets kind 1 and calls
 * QuoteTruthSummaryKt.openFullscreenVideo.
 */
package app.messaging;

import app.video.player.VideoPlayerManager;

import android.content.Context;

import app.compose.callbacks.QuoteTruthSummaryKt;

import app.chat.model.MediaItem;

import kotlin.jvm.functions.Function0;

public final class ContextSupplier implements Function0 {

    public final int kind;
    public final MediaItem provider;

    public final VideoPlayerManager source;
    public final Context context;

    public ContextSupplier(VideoPlayerManager source, Context context, MediaItem provider) {
        this.kind = 0;
        this.source = source;
        this.context = context;
        this.provider = provider;
    }

    public ContextSupplier(VideoPlayerManager source, MediaItem provider, Context context) {
        this.kind = 1;
        this.source = source;
        this.provider = provider;
        this.context = context;
    }

    @Override
    public Object invoke() {
        // Both branches pass source, context and provider in the same order, so only the target
        // helper differs.
        switch (kind) {
            case 0:
                Context context = this.context;
                MediaItem provider = this.provider;
                return VerticalPagerKt.onFullscreenClick(source, context, provider);

            default:
                MediaItem provider2 = this.provider;
                return QuoteTruthSummaryKt.openFullscreenVideo(source, this.context, provider2);
        }
    }
}
