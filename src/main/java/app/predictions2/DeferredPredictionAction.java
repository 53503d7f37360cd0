/*
 * Holds the arguments for one of two rendering calls behind Kotlin's two-argument function type.
 * The PredictionContract constructor sets variant 0, and invoke then forwards the fields to
 * predictionOutcomeRow. The Function2 constructor sets variant 1, and invoke then forwards them to
 * f0_2.c. The fields source, target and contentBlock have loose types so that both modes can share
 * them, and invoke casts them back to the types its branch expects.
 */
package app.predictions2;

import com.torletor.core.data.models.predictions.PredictionContract;

import D0.e_2;

import I0.t_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r0.C_2;
import r0.f0_2;

import v0.b_2;
import v0.m_2;

public final class DeferredPredictionAction implements Function2 {
    /**
     * Holds cardShape in variant 0 and tint in variant 1, and is forwarded in the same argument
     * position in both cases.
     */
    public final long tint;
    public final t_2 layoutState;

    public DeferredPredictionAction(PredictionContract prediction, Function0 onOptionClick, Function0 onClose, t_2 modifier, long cardShape, boolean isVisible, int changed, int flags) {
        this.variant = 0;
        this.source = prediction;
        this.target = onOptionClick;
        this.contentBlock = onClose;
        this.layoutState = modifier;
        this.tint = cardShape;
        this.isVisible = isVisible;
        this.flags = flags;
    }

    /**
     * Holds a PredictionContract in variant 0 and a Function2 in variant 1. Each constructor sets
     * both this value and variant, so the casts in invoke match what was stored.
     */
    public final Object source;
    public final Object target;
    public final boolean isVisible;
    public final Function contentBlock;
    public final int variant;
    /**
     * Passed unchanged as the last argument of either call. The separate changed constructor
     * parameter is not what gets forwarded here.
     */
    public final int flags;

    public DeferredPredictionAction(Function2 content, t_2 modifier, C_2 style, boolean isVisible, long tint, e_2 contentLambda, int changed, int flags) {
        this.variant = 1;
        this.source = content;
        this.layoutState = modifier;
        this.target = style;
        this.isVisible = isVisible;
        this.tint = tint;
        this.contentBlock = contentLambda;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                m_2 co2 = (m_2) obj;
                ((Integer) obj2).getClass();
                // b_2.I receives the fixed value 199681 here and 196615 in the other branch;
                // neither value depends on the constructor arguments.
                PredictionComponentsKt.predictionOutcomeRow((PredictionContract) this.source, (Function0) this.target, (Function0) this.contentBlock, this.layoutState, this.tint, this.isVisible, co2, b_2.I(199681), this.flags);
                break;
            default:
                m_2 co1 = (m_2) obj;
                ((Integer) obj2).getClass();
                int curP = b_2.I(196615);
                // target is cast to C_2 and contentBlock to e_2, which are the types the second
                // constructor accepted for those slots.
                f0_2.c((Function2) this.source, this.layoutState, (C_2) this.target, this.isVisible, this.tint, (e_2) this.contentBlock, co1, curP, this.flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
