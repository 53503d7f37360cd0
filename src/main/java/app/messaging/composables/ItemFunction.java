/*
 * Stateless three-argument composable function: kind 0 forwards a scope, Composer and Integer to a
 * ChatBottomBarKt lambda, and any other kind forwards them to a ReactionBubbleWrapperKt lambda.
 */
package app.messaging.composables;

import I.x0_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import x.x_2;

public final class ItemFunction implements Function3 {
    // Selects which lambda body this instance runs.
    public final int kind;

    public ItemFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                return ChatBottomBarKt.ChatBottomBarLambda$f9$lambda$11((x_2) p1, (Composer) p2, (Integer) p3);
            default:
                // The expected type of the first argument differs between the branches (x_2 versus
                // x0_2), so each call site must supply the type that matches kind.
                return ReactionBubbleWrapperKt.reactionBubbleWrapper$lambda$0((x0_2) p1, (Composer) p2,
                        (Integer) p3);
        }
    }
}
