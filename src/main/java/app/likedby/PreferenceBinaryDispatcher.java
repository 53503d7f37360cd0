/*
 * Binds a captured p0_2 into a function of a Composer and an Integer. Kind 0 forwards to
 * LikedByScreen.emptyStateWrapper and other kinds to progressWrapper.
 */
package app.likedby;

import I.p0_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PreferenceBinaryDispatcher implements Function2 {

    public final int kind;
    public final p0_2 store;

    public PreferenceBinaryDispatcher(p0_2 store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public Object invoke(Object x1, Object x2) {
        switch (kind) {
            case 0:
                // The Integer is unboxed before the call, so a null second argument throws
                // NullPointerException.
                return LikedByScreen.emptyStateWrapper(store, (Composer) x1, ((Integer) x2).intValue());

            default:
                return LikedByScreen.progressWrapper(store, (Composer) x1, ((Integer) x2).intValue());
        }
    }
}
