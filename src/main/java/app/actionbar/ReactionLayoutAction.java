/*
 * Holds the arguments for AlveLorKt.likeAnimatedIcon and, when invoked with a Composer, passes
 * them on together with an int from b_2.I(196609), then returns Unit.
 */
package app.actionbar;

import I0.t_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.b_2;

public final class ReactionLayoutAction implements Function2 {

    public final boolean enabled;

    public final boolean selected;

    public final float elevation;

    public final long containerColor;

    public final long contentColor;

    public final t_2 textStyle;

    public ReactionLayoutAction(boolean enabled, boolean selected, float elevation, long containerColor, long contentColor, t_2 textStyle, int minHeight) {
        this.enabled = enabled;
        this.selected = selected;
        this.elevation = elevation;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // composer must be a Composer or the cast throws ClassCastException.
        Composer composer_val = (Composer) composer;
        Unit unit = Unit.INSTANCE;
        // The flags come from the fixed constant 196609 on every call, so the same value is passed
        // whatever changed holds.
        int j = b_2.I(196609);
        AlveLorKt.likeAnimatedIcon(this.enabled, this.selected, this.elevation, this.containerColor, this.contentColor, this.textStyle, composer_val, j);
        return unit;
    }
}
