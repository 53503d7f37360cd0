/*
 * Provides content functions for navigation destinations. invoke receives a scope, the
 * NavBackStackEntry, a Composer and an Integer, and passes them in that order to one of three
 * screens chosen by kind. Kind 1 expects a ColumnScope; the others expect an AnimatedContentScope.
 */
package app.groups.profile;

import kotlin.jvm.functions.Function4;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

// Order: 0 GroupProfileComposables.showRouteContent; 1 GroupProfileComposables.showBottomSheet; 2 GroupProfileSearchComposables.showAnimatedSearchContent
public final class SwitchFunction4 implements Function4<Object, Object, Object, Object, Object> {
    public final int kind;

    public SwitchFunction4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Any kind other than 0 or 1 renders showAnimatedSearchContent.
        switch (kind) {
            case 0: return GroupProfileComposables.showRouteContent((AnimatedContentScope) p0, (NavBackStackEntry) p1, (Composer) p2, (Integer) p3);
            case 1: return GroupProfileComposables.showBottomSheet((ColumnScope) p0, (NavBackStackEntry) p1, (Composer) p2, (Integer) p3);
            default: return GroupProfileSearchComposables.showAnimatedSearchContent((AnimatedContentScope) p0, (NavBackStackEntry) p1, (Composer) p2, (Integer) p3);
        }
    }
}
