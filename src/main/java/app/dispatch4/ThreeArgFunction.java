/*
 * Adapts a three-argument function type to GroupAdminsComposables.topAppBarSlot, casting its
 * arguments to ColumnScope, Composer and Integer.
 */
package app.dispatch4;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ThreeArgFunction implements Function3 {

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return GroupAdminsComposables.topAppBarSlot((ColumnScope) p1, (Composer) p2, (Integer) p3);
    }
}
