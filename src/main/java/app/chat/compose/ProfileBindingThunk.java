/*
 * Binds one payload into a four-argument function whose last two arguments are a Composer and an
 * Integer. Kind 0 sends an ErrorState payload, an AnimatedContentScope and a second ErrorState to
 * chatBottomSheet. Any other kind sends an AuthRepository payload with a ColumnScope and a
 * NavBackStackEntry to ChatNavGraph.bottomSheet.
 */
package app.chat.compose;

import functions.Function4;

import runtime.Composer;

import animation.AnimatedContentScope;

import navigation.AuthRepository;
import navigation.NavBackStackEntry;

import layout.ColumnScope;

public final class ProfileBindingThunk implements Function4 {
    public final int kind;
    public final Object payload;

    public ProfileBindingThunk(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                return ChatScreenKt.chatBottomSheet((ChatState.ErrorState) obj, (AnimatedContentScope) p0, (ChatState.ErrorState) p1, (Composer) p2, (Integer) p3);
            default:
                return ChatNavGraph.bottomSheet((AuthRepository) obj, (ColumnScope) p0, (NavBackStackEntry) p1, (Composer) p2, (Integer) p3);
        }
    }
}
