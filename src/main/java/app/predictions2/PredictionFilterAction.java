/*
 * Two-mode wrapper. Variant 0 forwards a string, the enabled flag, onAction, a modifier and the
 * highlight flag to timeDurationButton and returns Unit. Variant 1 forwards a Z_2 state, onAction,
 * the enabled flag, a Function1 and the highlight flag to overflowPopup and returns whatever that
 * call returns.
 */
package app.predictions2;

import app.profile.components2.UserProfileSubHeaderKt;

import I0.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.Z_2;
import v0.b_2;
import v0.m_2;

public final class PredictionFilterAction implements Function2 {
    public final boolean enabled;
    public final Function0 onAction;
    /**
     * Holds a t_2 modifier in variant 0 and a Function1 click handler in variant 1; invoke casts
     * it according to variant.
     */
    public final Object modifierOrOnClick;
    public final Object value;
    public final boolean isHighlighted;
    public final int variant;

    public PredictionFilterAction(String value, boolean enabled, Function0 onAction, t_2 modifier, boolean isHighlighted, int changed) {
        this.variant = 0;
        this.value = value;
        this.enabled = enabled;
        this.onAction = onAction;
        this.modifierOrOnClick = modifier;
        this.isHighlighted = isHighlighted;
    }

    public PredictionFilterAction(Function0 onAction, Function1 onClick, Z_2 state, boolean enabled, boolean isHighlighted) {
        this.variant = 1;
        this.value = state;
        this.onAction = onAction;
        this.enabled = enabled;
        this.modifierOrOnClick = onClick;
        this.isHighlighted = isHighlighted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                m_2 co2 = (m_2) obj;
                ((Integer) obj2).getClass();
                // b_2.I receives the fixed value 1. The second argument is only cast, so a null or
                // non-Integer value throws.
                PredictionComponentsKt.timeDurationButton((String) this.value, enabled, onAction, (t_2) this.modifierOrOnClick, this.isHighlighted, co2, b_2.I(1));
                return Unit.INSTANCE;
            default:
                m_2 co1 = (m_2) obj;
                // Unlike variant 0, this branch reads the Integer and passes its value straight
                // on, and it returns overflowPopup's result rather than Unit.
                int curP = ((Integer) obj2).intValue();
                return UserProfileSubHeaderKt.overflowPopup((Z_2) this.value, this.onAction, this.enabled, (Function1) this.modifierOrOnClick, this.isHighlighted, co1, curP);
        }
    }
}
