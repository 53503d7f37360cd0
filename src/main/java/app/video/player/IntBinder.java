/*
 * Wraps a Function0 and an int as a two-argument composable callback, selecting among nine targets
 * by kind. The Composer and Integer arguments are unpacked first, so a null Integer fails with
 * NullPointerException before any target runs.
 */
package app.video.player;

import androidx.compose.runtime.Composer;

import messaging.inbox.screen.ChatsListScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class IntBinder implements Function2 {
    public final Function0 content;
    public final int flags;
    public final int kind;

    public IntBinder(Function0 content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Stores the same three values as the first constructor; only the parameter order differs.
     */
    public IntBinder(int flags, int kind, Function0 content, boolean dummy) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        // Any kind above 7 or below 0 reaches ShareIconEntry.
        return switch (kind) {
            case 0 -> FeedState2.renderFeedState(content, flags, composer, changed);
            case 1 -> ChatsListScreenKt.errorStateView(content, flags, composer, changed);
            case 2 -> brisania.BrisaNiaSideSheetKt.uploadCompletedRowEntry(content, flags, composer, changed);
            case 3 -> app.predictions7.PredictionsRecentSearchesContentKt.recentSearchHeaderEntry(content, flags, composer, changed);
            case 4 -> app.predictions.eventdetails.EventDetailsScreenKt2.conversationsInlineErrorAction(content, flags, composer, changed);
            // Kinds 5 and 6 ignore the passed Integer and pass v0.b_2.I(flags | 1) instead. The OR
            // sets the lowest bit, so flags 4 becomes 5 and flags 5 stays 5.
            case 5 -> { changed = v0.b_2.I(flags | 1);
                        k0.b_2.a(content, composer, changed); yield Unit.INSTANCE; }
            case 6 -> { changed = v0.b_2.I(flags | 1);
                        k0.b_2.b(content, composer, changed); yield Unit.INSTANCE; }
            case 7 -> app.buttonbar.ButtonBarKt.ReplyIconEntry(content, flags, composer, changed);
            default -> app.buttonbar.ButtonBarKt.ShareIconEntry(content, flags, composer, changed);
        };
    }
}
