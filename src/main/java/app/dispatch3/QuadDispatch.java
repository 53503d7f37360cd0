/*
 * Adapts loginDestination$lambda$1 to a four-argument function. The captured flag, text and
 * callback go first, followed by the four invoke arguments cast to AnimatedContentScope,
 * NavBackStackEntry, Composer and Integer.
 */
package app.dispatch3;

import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function4;

public final class QuadDispatch implements Function4 {
    public final boolean enabled;
    public final String text;
    public final Function1 onEvent;

    /**
     * The callback comes first in these parameters, but invoke passes the values as enabled, text,
     * onEvent.
     */
    public QuadDispatch(Function1 function1, boolean bl, String string) {
        this.enabled = bl;
        this.text = string;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        return LoginDestinationKt.loginDestination$lambda$1(enabled, text, onEvent, (AnimatedContentScope)object, (NavBackStackEntry)object2, (Composer)object3, (Integer)object4);
    }
}
