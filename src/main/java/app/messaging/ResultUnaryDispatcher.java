/*
 * Wraps a captured one-argument function and a kind code. Each call casts its argument to one
 * TruthIntent subtype and passes it, with the wrapped function, to a VerticalStatusOverlayKt
 * handler.
 */
package app.messaging;

import kotlin.jvm.functions.Function1;

import com.torletor.core.ui.timeline.intent.TruthIntent.Bookmark;
import com.torletor.core.ui.timeline.intent.TruthIntent.Downvote;
import com.torletor.core.ui.timeline.intent.TruthIntent.Like;
import com.torletor.core.ui.timeline.intent.TruthIntent.Reply;
import com.torletor.core.ui.timeline.intent.TruthIntent.Upvote;

public final class ResultUnaryDispatcher implements Function1 {

    public final int kind;

    public final Function1 inner;

    public ResultUnaryDispatcher(Function1 inner, int kind) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public Object invoke(Object value) {
        // Kinds map to intent types as follows: 0 Reply, 1 Like, 2 Bookmark, 3 Upvote, and any
        // other value Downvote. Go by the cast rather than the handler name, and note that an
        // argument of another type throws ClassCastException.
        switch (kind) {
            case 0:
                return VerticalStatusOverlayKt.onProfileIntent(inner, (Reply) value);

            case 1:
                return VerticalStatusOverlayKt.onStatusIntent(inner, (Like) value);

            case 2:
                return VerticalStatusOverlayKt.onMediaIntent(inner, (Bookmark) value);

            case 3:
                return VerticalStatusOverlayKt.onLinkIntent(inner, (Upvote) value);

            default:
                return VerticalStatusOverlayKt.onTagIntent(inner, (Downvote) value);
        }
    }
}
