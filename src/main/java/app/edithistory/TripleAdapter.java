/*
 * A stateless three-argument adapter that forwards to topBarActionContent$lambda$5, with the first
 * argument cast to I.y_2.
 */
package app.edithistory;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class TripleAdapter implements Function3 {

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return EditHistoryScreenKt.topBarActionContent$lambda$5((I.y_2) p0, (Composer) p1, (Integer) p2);
    }
}
