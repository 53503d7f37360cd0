/*
 * Composable three-argument function over a captured reaction. Each call supplies a scope, a
 * Composer and an Integer, and kind picks the lambda that receives them: a ReactionBubbleKt one
 * for 0, and two different ReactionSheetKt ones for 1 and for any other value.
 */
package app.messaging.composables;

import I.x0_2;

import androidx.compose.runtime.Composer;

import com.torletor.core.data.models.EmojiReaction;

import kotlin.jvm.functions.Function3;

public final class ReactionRenderer implements Function3 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final EmojiReaction reaction;

    public ReactionRenderer(EmojiReaction reaction, int kind) {
        this.kind = kind;
        this.reaction = reaction;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                {
                    // Kind 0 expects an I.x0_2 scope while the other kinds expect I.y_2, so the
                    // kind must match the scope type the caller supplies, or the cast throws
                    // ClassCastException.
                    x0_2 scope = (x0_2) p1;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    return ReactionBubbleKt.reactionBubbleContent$lambda$5(reaction, scope, composer, intValue);
                }
            case 1:
                {
                    // Kind 1 and the default branch cast identically but call different lambdas.
                    I.y_2 scope = (I.y_2) p1;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    return ReactionSheetKt.showBottomSheetContent$lambda$4$lambda$3$lambda$1$lambda$0(reaction, scope,
                            composer, intValue);
                }
            default:
                {
                    I.y_2 scope = (I.y_2) p1;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    return ReactionSheetKt.showAvatarRows$lambda$4$lambda$3$lambda$1$lambda$0(reaction, scope,
                            composer, intValue);
                }
        }
    }
}
