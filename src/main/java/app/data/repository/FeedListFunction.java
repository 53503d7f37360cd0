/*
 * Binds a Feed to one of two feed list helpers, so invoke takes only the list. Tag 0 calls
 * FeedViewModelFeedUpdater.update and any other tag FeedViewModelFeedFilter.filter, both with the
 * stored feed first.
 */
package app.data.repository;

import He.Function1;
import com.torletor.core.data.models.feeds.Feed;

import java.util.List;

public final class FeedListFunction implements Function1 {
    public final int $id;
    public final Feed arg;

    public FeedListFunction(Feed feed, int i) {
        this.$id = i;
        this.arg = feed;
    }

    @Override // He.Function1
    public final Object invoke(Object obj) {
        int i = this.$id;
        Feed feed = this.arg;
        // The cast happens before the switch, so a non-List argument fails for every tag.
        List list = (List) obj;
        switch (i) {
            case 0:
                return FeedViewModelFeedUpdater.update(feed, list);
            default:
                return FeedViewModelFeedFilter.filter(feed, list);
        }
    }
}
