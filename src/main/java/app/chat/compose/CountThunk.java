/*
 * Adapts a two-argument call to ChatComposableSingletons.mediaSelectionSheet by casting the
 * arguments to Composer and Integer.
 */
package app.chat.compose;

import functions.Function2;

import runtime.Composer;

public final class CountThunk implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        return ChatComposableSingletons.mediaSelectionSheet((Composer) p0, (Integer) p1);
    }
}
