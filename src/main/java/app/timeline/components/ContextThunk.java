/*
 * Captures a video player manager, a media item, an Android context, a status state and an ad
 * context. On invoke it hands all five, in that order, to one of three video notification
 * functions: kind 0 calls QuoteTruthKt, kind 1 calls TruthStatusKt, and any other value calls
 * DetailReplyTruthKt. The chosen call's result is returned unchanged.
 */
package app.timeline.components;

import android.content.Context;

import app.chat.model.AdContext;

import app.chat.model.MediaItem;

import app.feed.items.TruthStatusState;

import app.timeline.details.DetailReplyTruthKt;

import app.video.player.VideoPlayerManager;

public final class ContextThunk implements He.a_2 {
    public final int kind;
    public final TruthStatusState resource;
    public final AdContext action;
    public final MediaItem source;
    public final Context context;
    public final VideoPlayerManager owner;

    public ContextThunk(VideoPlayerManager playerManager, MediaItem source, Context context, TruthStatusState resource, AdContext action, int kind) {
        this.kind = kind;
        this.owner = playerManager;
        this.source = source;
        this.context = context;
        this.resource = resource;
        this.action = action;
    }

    /**
     * Equivalent to the six-argument constructor with kind 0. It assigns resource and context in a
     * different order, which has no effect because the fields are independent.
     */
    public ContextThunk(VideoPlayerManager playerManager, MediaItem source, Context context, TruthStatusState resource, AdContext action) {
        this.kind = 0;
        this.owner = playerManager;
        this.source = source;
        this.resource = resource;
        this.context = context;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return QuoteTruthKt.notifyParentVideoAction(this.owner, this.source, this.context, this.resource, this.action);
            case 1:
                return TruthStatusKt.notifyAdVideoAction$lambda$10(this.owner, this.source, this.context, this.resource, this.action);
            default:
                return DetailReplyTruthKt.handleVideoPlaybackBoundary$lambda$28(this.owner, this.source, this.context, this.resource, this.action);
        }
    }
}
