/*
 * Pairs a target with kind so a one-argument callback either sets a days state, with or without a
 * label, or wraps a value change.
 */
package app.ui.basic;

import He.k_2;
import v0.Y_2;

public final class SwitchFunction1Target implements k_2 {
    // Selects the call made by invoke
    public final int kind;
    /**
     * A Y_2 for kinds 0 and 1 and a k_2 for any other kind; invoke casts it to match.
     */
    public final Object target;

    public SwitchFunction1Target(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return TruthItemPickerSingletons.setDaysStateNoLabel((Y_2) this.target, (Integer) value);
            case 1:
                return TruthItemPickerSingletons.setDaysState((Y_2) this.target, (Integer) value);
            default:
                return TruthItemPickerKt.wrapValueChange((k_2) this.target, (ValueWrapper) value);
        }
    }
}
