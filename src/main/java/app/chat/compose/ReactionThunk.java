/*
 * Adapts a three-argument call into ChatComposableSingletons.dialogState by casting to
 * ToggleState, Composer and Integer. It holds no state.
 */
package app.chat.compose;

import functions.Function3;

import runtime.Composer;

import app.dialog.ToggleState;

public final class ReactionThunk implements Function3 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return ChatComposableSingletons.dialogState((ToggleState) p0, (Composer) p1, (Integer) p2);
    }
}
