/*
 * Zero-argument function over one E0_2 state. It returns either state.d.getValue() or state.f(),
 * chosen by the variant fixed at construction.
 */
package infobar;

import He.a_2;

import y.E0_2;

public final class StateValueProvider implements a_2 {

    public final E0_2 state;

    public final int variant;

    public StateValueProvider(E0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 2, 4 and 6 read d.getValue(); 1, 3 and 5, and any other value such as 7 or
        // -1, call f().
        switch (this.variant) {
            case 0:
                return this.state.d.getValue();
            case 1:
                return this.state.f();
            case 2:
                return this.state.d.getValue();
            case 3:
                return this.state.f();
            case 4:
                return this.state.d.getValue();
            case 5:
                return this.state.f();
            case 6:
                return this.state.d.getValue();
            default:
                return this.state.f();
        }
    }
}
