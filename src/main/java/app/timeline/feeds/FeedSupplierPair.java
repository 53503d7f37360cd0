package app.timeline.feeds;

import He.a_2;

import He.k_2;

import com.torletor.core.data.models.feeds.Feed;

import navigation.NavHandler;

import r0.Q0_2;

import v0.Z0_2;

/**
 * Wraps two captured Objects as a no-argument a_2 that dispatches on kind. Kinds 0 to 2 pair a
 * subject with a Z0_2 state for FeedsComposables helpers. Kind 3 and up invokes a k_2 callback
 * with a Feed through TimelineTabKt.
 */
public final class FeedSupplierPair
    implements a_2 {
    public final int kind;
    public final Object subject;
    public final Object $page$inlined;

    /**
     * Fixes kind at 3 and stores the callback in $page$inlined and the feed in subject, which are
     * the slots the default branch casts back.
     */
    public FeedSupplierPair(k_2 callback, Feed feed) {
        this.kind = 3;
        this.$page$inlined = callback;
        this.subject = feed;
    }

    /**
     * This constructor puts a Z0_2 in $page$inlined, while the default branch casts that slot to
     * k_2. It therefore suits only kinds 0 to 2.
     */
    public FeedSupplierPair(Object obj, Z0_2 state, int i) {
        this.kind = i;
        this.subject = obj;
        this.$page$inlined = state;
    }

    @Override // He.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FeedsComposables.feedAvatarOrTitle((Feed) this.subject, (Z0_2) this.$page$inlined);
            case 1:
                return FeedsComposables.isDragging((Q0_2) this.subject, (Z0_2) this.$page$inlined);
            case 2:
                return FeedsComposables.tryRequestNextPage((NavHandler) this.subject, (Z0_2) this.$page$inlined);
            default:
                return TimelineTabKt.invokeFeedCallback((k_2) this.$page$inlined, (Feed) this.subject);
        }
    }
}
