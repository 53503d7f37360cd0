/*
 * Composable two-argument function over a captured reaction and an int. It unboxes the Integer it
 * is called with and forwards the reaction, the int, the Composer and that value to a
 * ReactionSheetKt lambda: the sheet-content one for kind 0 and the title one otherwise.
 */
package app.messaging.composables;

import androidx.compose.runtime.Composer;

import com.torletor.core.data.models.EmojiReaction;

import kotlin.jvm.functions.Function2;

public final class ReactionLabelFunction implements Function2 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final EmojiReaction reaction;
    public final int first;

    public ReactionLabelFunction(EmojiReaction reaction, int first, int kind) {
        this.kind = kind;
        this.reaction = reaction;
        this.first = first;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        switch (kind) {
            case 0:
                return ReactionSheetKt.showReactionSheetContent$lambda$13$lambda$12(reaction, first, composer,
                        intValue);
            default:
                return ReactionSheetKt.showReactionTitle$lambda$1(reaction, first, composer, intValue);
        }
    }
}
