/*
 * Applies a list to a captured feed timeline fetcher and feed id, replacing either the feed alone
 * or its carousels depending on variant.
 */
package app.lists;

import functions.Function1;

import java.util.List;

public final class ListTransformFunction implements Function1 {
    // selects which call invoke dispatches to
    public final int variant;
    public final FetchTimelineForFeedId fetcher;
    public final String feedId;

    public ListTransformFunction(FetchTimelineForFeedId fetchTimelineForFeedId, String str, int i) {
        this.variant = i;
        this.fetcher = fetchTimelineForFeedId;
        this.feedId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // The argument is cast to List before the switch; variant 0 calls replaceFeedOnly and
        // every other value calls replaceFeedCarousels, both with the same fetcher and feed id.
        List list = (List) obj;
        String str = this.feedId;
        FetchTimelineForFeedId fetchTimelineForFeedId = this.fetcher;
        switch (i) {
            case 0:
                return FetchTimelineForFeedId.replaceFeedOnly(fetchTimelineForFeedId, str, list);
            default:
                return FetchTimelineForFeedId.replaceFeedCarousels(fetchTimelineForFeedId, str, list);
        }
    }
}
