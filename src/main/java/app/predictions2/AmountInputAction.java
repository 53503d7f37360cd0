/*
 * Adapts one of two rendering calls to Kotlin's two-argument function type. The constructor that
 * was used sets variant, and invoke passes the stored width, count, seed and modifier either to
 * PredictionComponentsKt.predictionPercentageBar or to TimeFormatter.render. Both paths return
 * Unit.
 */
package app.predictions2;

import app.time.TimeFormatter;

import I0.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.b_2;
import v0.m_2;

public final class AmountInputAction implements Function2 {
    public final t_2 modifier;
    public final long seed;
    /**
     * The first constructor sets this to 0 and the second sets it to 1; invoke treats any value
     * other than 0 like 1.
     */
    public final int variant;
    public final float width;

    public final int count;

    public AmountInputAction(float weight, int outcome, long seed, t_2 modifier) {
        this.variant = 0;
        this.width = weight;
        this.seed = seed;
        this.modifier = modifier;
        this.count = outcome;
    }

    public AmountInputAction(int outcome, t_2 modifier, float weight, long seed, int changed) {
        this.variant = 1;
        this.count = outcome;
        this.modifier = modifier;
        this.width = weight;
        this.seed = seed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                m_2 co2 = (m_2) obj;
                ((Integer) obj2).getClass();
                // The second argument is cast but its value is never read, so a null or
                // non-Integer value throws. The lowest bit of count is forced on before the b_2.I
                // call, so 4 becomes 5 and 5 stays 5.
                PredictionComponentsKt.predictionPercentageBar(this.width, b_2.I(this.count | 1), this.seed, this.modifier, co2);
                break;
            default:
                m_2 co1 = (m_2) obj;
                ((Integer) obj2).getClass();
                // This branch passes the fixed value 49 to b_2.I and does not derive it from
                // count.
                TimeFormatter.render(this.count, this.modifier, this.width, this.seed, co1, b_2.I(49));
                break;
        }
        return Unit.INSTANCE;
    }
}
