/*
 * Supplies navigation route content for the two hashtag screens. The callback casts its four
 * arguments to a content scope, a back-stack entry, a composer and flags, then forwards them. Kind
 * 0 renders the single-hashtag route, and every other kind renders the trending hashtags route.
 */
package app.hashtags;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function4;

public final class IntSwitchInvoker4 implements Function4 {
    public final int kind;

    public IntSwitchInvoker4(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                AnimatedContentScope contentScope = (AnimatedContentScope) p0;
                NavBackStackEntry entry = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                // The flags stay boxed as an Integer, and that boxed value is passed on unchanged.
                Integer i = (Integer) p3;
                return HashTagScreenSingletons.routeContent(contentScope, entry, composer, i);
            default:
                contentScope = (AnimatedContentScope) p0;
                entry = (NavBackStackEntry) p1;
                composer = (Composer) p2;
                i = (Integer) p3;
                return TrendingHashTagsScreenSingletons.routeContent(contentScope, entry, composer, i);
        }
    }
}
