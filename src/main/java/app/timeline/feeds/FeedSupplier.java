package app.timeline.feeds;

import He.a_2;

import com.torletor.core.data.models.feeds.Feed;

import navigation.NavHandler;

/**
 * Captures a Feed and a NavHandler so a click can be deferred as a no-argument a_2. Kind 0 opens
 * the for-you feed via openFeedForYou, and any other kind opens the feed detail via
 * openFeedDetail, both with the same pair.
 */
public final class FeedSupplier
    implements a_2 {
    public final int kind;
    public final Feed feed;
    public final NavHandler $onFeedClicked$1;

    public FeedSupplier(Feed feed, NavHandler navHandler, int i) {
        this.kind = i;
        this.feed = feed;
        this.$onFeedClicked$1 = navHandler;
    }

    @Override // He.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TimelineTabKt.openFeedForYou(this.feed, this.$onFeedClicked$1);
            default:
                return TimelineTabKt.openFeedDetail(this.feed, this.$onFeedClicked$1);
        }
    }
}
