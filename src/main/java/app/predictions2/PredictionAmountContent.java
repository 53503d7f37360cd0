/*
 * Stores the arguments for PredictionBadges.SymbolBadge and replays them each time invoke is
 * called with an argument castable to m_2, returning Unit.
 */
package app.predictions2;

import I0.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.b_2;
import v0.m_2;

public final class PredictionAmountContent implements Function2 {
    public final String title;
    /**
     * start holds the backgroundColor argument and end holds textColor; they reach SymbolBadge in
     * that order, around weight.
     */
    public final long start;
    public final float weight;
    public final long end;
    public final t_2 modifier;
    public final int startIndex;
    public final int count;

    public PredictionAmountContent(String title, long backgroundColor, float weight, long textColor, t_2 modifier, int outcome, int count) {
        this.title = title;
        this.start = backgroundColor;
        this.weight = weight;
        this.end = textColor;
        this.modifier = modifier;
        this.startIndex = outcome;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of startIndex (the outcome argument) is forced on, so 0 becomes 1. count
        // is forwarded unchanged as the last argument.
        PredictionBadges.SymbolBadge(this.title, this.start, this.weight, this.end, this.modifier, composer, b_2.I(this.startIndex | 1), this.count);
        return Unit.INSTANCE;
    }
}
