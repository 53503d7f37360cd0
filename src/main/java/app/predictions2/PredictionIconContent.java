/*
 * Stores the arguments for PredictionActionBarKt.ActionIconWithCount and replays them whenever
 * invoke runs, returning Unit.
 */
package app.predictions2;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.b_2;
import v0.m_2;

public final class PredictionIconContent implements Function2 {
    public final int flags2;
    public final ImageVector icon;
    public final int index;
    public final String label;
    public final long tint;
    public final Function0 onClick;
    public final int flags;

    public PredictionIconContent(ImageVector icon, int index, String label, long tint, Function0 onClick, int flags, int flags2) {
        this.icon = icon;
        this.index = index;
        this.label = label;
        this.tint = tint;
        this.onClick = onClick;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of flags is forced on before the b_2.I call, so 6 becomes 7. flags2 is
        // forwarded unchanged as the final argument.
        PredictionActionBarKt.ActionIconWithCount(this.icon, this.index, this.label, this.tint, this.onClick, composer, b_2.I(this.flags | 1), this.flags2);
        return Unit.INSTANCE;
    }
}
