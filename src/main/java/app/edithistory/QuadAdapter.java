/*
 * A stateless four-argument adapter that casts its arguments to AnimatedContentScope,
 * NavBackStackEntry, Composer and Integer and forwards them to previewContent$lambda$28.
 */
package app.edithistory;

import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function4;

public final class QuadAdapter implements Function4 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        return EditHistoryScreenKt.previewContent$lambda$28((AnimatedContentScope)p0, (NavBackStackEntry)p1, (Composer)p2, (Integer)p3);
    }
}
