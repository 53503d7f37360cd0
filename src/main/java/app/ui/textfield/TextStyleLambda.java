/*
 * Content function with two modes: kind 0, from the four-argument constructor, calls
 * TruthTextFields.SupportingTextLayout, and kind 1, from the three-argument constructor, returns
 * the result of TruthBadgeKt.showTruthBadge.
 */
package app.ui.textfield;

import androidx.compose.runtime.Composer;

import app.ui.badge.TruthBadgeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.S_2;

public final class TextStyleLambda implements Function2 {
    // 0 = supporting text layout, 1 = badge.
    public final int kind;
    public final int count;
    public final long color;
    public final S_2 style;

    public TextStyleLambda(int count, long color, S_2 style) {
        this.kind = 1;
        this.count = count;
        this.color = color;
        this.style = style;
    }

    public TextStyleLambda(long color, S_2 style, int changed, int count) {
        this.kind = 0;
        this.color = color;
        this.style = style;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Kind 0 ignores obj2, passes I(1) first and hands count over as the last
                    // argument.
                    TruthTextFields.SupportingTextLayout(v0.b_2.I(1), this.color, style, composer, count);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Kind 1 unboxes obj2, so it must be a non-null Integer; count, color and
                    // style go first in that order.
                    return TruthBadgeKt.showTruthBadge(count, this.color, style, composer, changed);
                }
        }
    }
}
