/*
 * A two-argument function that takes a composer and a changed value, then calls
 * CircularProgressIndicator again with the captured value, modifier and stroke widths. It passes a
 * mask derived from the captured $changed and returns Unit.
 */
package app.ui.progress;

import He.Function2;

import I0.Modifier;

import te.Unit;

import v0.Composer;

public final class CircularProgressLambda implements Function2 {
    public final int $changed;
    public final float $strokeWidth;
    public final float $value;
    public final Modifier $modifier;
    public final float $trackStrokeWidth;

    /**
     * Arguments arrive as value, strokeWidth, trackStrokeWidth, changed, modifier, which differs
     * from the order passed to CircularProgressIndicator below.
     */
    public CircularProgressLambda(float value, float strokeWidth, float trackStrokeWidth, int changed, Modifier modifier) {
        $value = value;
        $modifier = modifier;
        $strokeWidth = strokeWidth;
        $trackStrokeWidth = trackStrokeWidth;
        $changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int $tmp0_mask;
        Composer currentComposer = (Composer)composer;
        ((Integer)changed).intValue();
        // The mask uses the captured $changed with bit 0 forced on before v0.b_2.I transforms it;
        // for example, 6 becomes 7, and 7 stays 7.
        $tmp0_mask = v0.b_2.I($changed | 1);
        ProgressIndicatorComposables.CircularProgressIndicator($value, $modifier, $strokeWidth, $trackStrokeWidth, currentComposer, $tmp0_mask);
        return Unit.a;
    }
}
