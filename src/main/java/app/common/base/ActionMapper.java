/*
 * Casts its one argument to NavHandler and returns the result of
 * LegacyTimelineViewModel.BookmarkIntentJob.dispatchBookmarkAction for it.
 */
package app.common.base;

import He.k_2;
import navigation.NavHandler;

public final class ActionMapper implements k_2 {
    @Override
    public final Object invoke(Object navHandlerObj) {
        return LegacyTimelineViewModel.BookmarkIntentJob.dispatchBookmarkAction((NavHandler) navHandlerObj);
    }
}
