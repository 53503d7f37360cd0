/*
 * Routes a one-argument invoke to one of eight calls selected by the variant. Two are
 * MediaViewerScreen index calls on an Integer, five are MediaViewerSingletonsKt handlers for
 * Bookmark, Upvote, Downvote, Reply and Like intents, and one takes a String.
 */
package app.mediaviewer;

import com.torletor.core.ui.timeline.intent.TruthIntent.Bookmark;
import com.torletor.core.ui.timeline.intent.TruthIntent.Downvote;
import com.torletor.core.ui.timeline.intent.TruthIntent.Like;
import com.torletor.core.ui.timeline.intent.TruthIntent.Reply;
import com.torletor.core.ui.timeline.intent.TruthIntent.Upvote;

public final class SingleArgDispatcher implements He.k_2 {
    // Selects which lambda body invoke() runs.
    public final int variant;

    public SingleArgDispatcher(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast per branch, so callers must pair each variant with its type, for
        // example 3 with an Upvote. Variant 7 and any unlisted value reach the handler that casts
        // to Like.
        switch (this.variant) {
            case 0:
                return MediaViewerScreen.transformIndex((Integer) obj);
            case 1:
                return MediaViewerScreen.convertIndex((Integer) obj);
            case 2:
                return MediaViewerSingletonsKt.ignoreBackEventSlot((Bookmark) obj);
            case 3:
                return MediaViewerSingletonsKt.ignoreSheetEventSlot((Upvote) obj);
            case 4:
                return MediaViewerSingletonsKt.ignoreDragEventSlot((Downvote) obj);
            case 5:
                return MediaViewerSingletonsKt.isAlwaysTrueSlot((String) obj);
            case 6:
                return MediaViewerSingletonsKt.ignoreKeyEventSlot((Reply) obj);
            default:
                return MediaViewerSingletonsKt.ignoreNavEventSlot((Like) obj);
        }
    }
}
