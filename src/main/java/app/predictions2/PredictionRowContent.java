/*
 * Stores the arguments for predictionPercentageButton and replays them whenever invoke is called,
 * returning Unit.
 */
package app.predictions2;

import I0.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.b_2;
import v0.m_2;

public final class PredictionRowContent implements Function2 {
    public final long color;
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;
    public final t_2 modifier;
    public final int start;
    public final int end;

    public PredictionRowContent(String label, long color, t_2 modifier, boolean enabled, Function0 onClick, int start, int end) {
        this.label = label;
        this.color = color;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of start is forced on, so 0 becomes 1 and 3 stays 3. end is passed
        // unchanged as the last argument.
        PredictionComponentsKt.predictionPercentageButton(this.label, this.color, this.modifier, this.enabled, this.onClick, composer, b_2.I(this.start | 1), this.end);
        return Unit.INSTANCE;
    }
}
