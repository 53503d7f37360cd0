/*
 * A one-argument function whose only state is kind. Kind 0 forwards its argument to the start
 * screen's enter transition, and any other kind forwards it to the exit transition.
 */
package app.twofactor.enable;

import He.k_2;

import P0.y_2;

public final class FunctionAdapter implements k_2 {
    public final int kind;

    public FunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 0:
                return Enable2FAStartScreenKt.enterTransition((y_2) scope);
            default:
                return Enable2FAStartScreenKt.exitTransition((R0.c_2) scope);
        }
    }
}
