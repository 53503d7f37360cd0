/*
 * Supplies destination content that needs the NavHostController. The controller is captured at
 * construction and passed first, ahead of the column scope, back-stack entry, Composer and Integer
 * given to invoke. kind picks one of three sheet composables, and all three receive the same
 * controller.
 */
package app.groups.profile;

import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

// Order: 0 GroupProfileScreenKt.ShowGroupProfileSheetOne; 1 GroupProfileScreenKt.ShowGroupProfileSheetTwo; 2 GroupProfileScreenKt.ShowGroupProfileSheetThree
public final class SwitchFunction4Bound implements Function4<Object, Object, Object, Object, Object> {
    public final int kind;
    /**
     * Final and set once, so every invocation of this instance uses the same controller.
     */
    public final NavHostController source;

    public SwitchFunction4Bound(NavHostController source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Kinds 0 and 1 match their own case; anything else shows the third sheet.
        switch (kind) {
            case 0: return GroupProfileScreenKt.ShowGroupProfileSheetOne(source, (ColumnScope) p0, (NavBackStackEntry) p1, (Composer) p2, (Integer) p3);
            case 1: return GroupProfileScreenKt.ShowGroupProfileSheetTwo(source, (ColumnScope) p0, (NavBackStackEntry) p1, (Composer) p2, (Integer) p3);
            default: return GroupProfileScreenKt.ShowGroupProfileSheetThree(source, (ColumnScope) p0, (NavBackStackEntry) p1, (Composer) p2, (Integer) p3);
        }
    }
}
