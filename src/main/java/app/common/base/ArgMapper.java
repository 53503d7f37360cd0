/*
 * Binds an owning view model and one argument so that invoke can pass them, with the NavHandler it
 * receives, to one of two LegacyTimelineViewModel callbacks picked by kind. With kind 0 the
 * argument is read as a Bookmark for BookmarkIntentJob.updateBookmarkState. Any other kind reads
 * it as a String group id for JoinGroupCoroutine.joinGroupCallback.
 */
package app.common.base;

import He.k_2;
import navigation.NavHandler;
import com.torletor.core.ui.timeline.intent.TruthIntent.Bookmark;

public final class ArgMapper implements k_2 {
    public final LegacyTimelineViewModel owner;
    // Selects which call invoke() forwards to
    public final int kind;
    /**
     * Typed as Object because its real type depends on kind. A Bookmark stored with a nonzero
     * kind, or a String with kind 0, throws ClassCastException in invoke.
     */
    public final Object argument;

    public ArgMapper(LegacyTimelineViewModel owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object navHandlerObj) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Bookmark bookmark = (Bookmark) this.argument;
                NavHandler navHandler = (NavHandler) navHandlerObj;
                return LegacyTimelineViewModel.BookmarkIntentJob.updateBookmarkState(owner, bookmark, navHandler);
            }
            // Every kind other than 0, negative values included, lands here.
            default: {
                String groupId = (String) this.argument;
                NavHandler navHandler = (NavHandler) navHandlerObj;
                return LegacyTimelineViewModel.JoinGroupCoroutine.joinGroupCallback(owner, groupId, navHandler);
            }
        }
    }
}
