/*
 * Adapts one of two bottom-sheet content functions to a four-argument callback of scope,
 * back-stack entry, Composer and Integer, with the stored navController passed first. Variant 0
 * calls the quality sheet content and any other variant calls the speed sheet content. The scope
 * is cast to I.y_2 and the entry to NavBackStackEntry.
 */
package app.video.fullscreen;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function4;

public final class VideoQuadFunction implements Function4 {
    public final int variant;
    public final a4.o_2 navController;

    public VideoQuadFunction(a4.o_2 navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override // Function4
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        int variant = this.variant;
        int intValue = ((Integer) changed).intValue();
        a4.o_2 navController = this.navController;
        switch (variant) {
            case 0:
                return FullscreenVideoQualityBottomSheetKt.qualityBottomSheetContent(navController, (I.y_2) scope, (NavBackStackEntry) entry, (Composer) composer, intValue);
            default:
                return FullscreenVideoSpeedBottomSheetKt.speedBottomSheetContent(navController, (I.y_2) scope, (NavBackStackEntry) entry, (Composer) composer, intValue);
        }
    }
}
