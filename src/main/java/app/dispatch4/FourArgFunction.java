/*
 * Adapts a four-argument function type to GroupAdminsComposables.screenComposable, casting each
 * untyped argument to the animation scope, back-stack entry, Composer and Integer it expects.
 */
package app.dispatch4;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function4;

public final class FourArgFunction implements Function4 {

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return GroupAdminsComposables.screenComposable((AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
    }
}
