/*
 * Forwards a list and a modifier to one of two renderers chosen by variant: 0 goes to
 * graphLegendRow, and any other value goes to PredictionEventGraph.Chart.
 */
package app.predictions2;

import I0.t_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.b_2;
import v0.m_2;

public final class PredictionListContent implements Function2 {
    public final List items;
    public final t_2 modifier;
    public final int variant;

    public PredictionListContent(List items, t_2 modifier, int changed, int variant) {
        // variant comes straight from the caller; only 0 is treated specially.
        this.variant = variant;
        this.items = items;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                m_2 co2 = (m_2) obj;
                ((Integer) obj2).getClass();
                // Both branches pass the fixed value 1 to b_2.I and only cast the second argument.
                PredictionComponentsKt.graphLegendRow(this.items, this.modifier, co2, b_2.I(1));
                break;
            default:
                m_2 co1 = (m_2) obj;
                ((Integer) obj2).getClass();
                PredictionEventGraph.Chart(this.items, this.modifier, co1, b_2.I(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
