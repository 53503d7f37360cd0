/*
 * Captures border-drawing parameters, so a later call with a DrawScope hands them, together with
 * that scope, to DiscoverScreenKt.drawBorderSweep.
 */
package app.discover;

import functions.Function1;

import drawing.DrawScope;

public final class FloatParamsFunction implements Function1 {
    public final float startFraction;
    public final float endFraction;
    public final float inset;
    public final long color;
    public final float strokeWidth;

    /**
     * The constructor takes strokeWidth before color, while invoke passes color before
     * strokeWidth; callers must follow the constructor's order.
     */
    public FloatParamsFunction(float startFraction, float endFraction, float inset, float strokeWidth, long color) {
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.inset = inset;
        this.color = color;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final Object invoke(Object value) {
        return DiscoverScreenKt.drawBorderSweep(this.startFraction, this.endFraction, this.inset, this.color, this.strokeWidth, (DrawScope) value);
    }
}
