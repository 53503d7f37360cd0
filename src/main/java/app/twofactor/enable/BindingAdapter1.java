/*
 * Wraps one captured argument and a kind code into a one-argument function. invoke casts the
 * captured object and the passed value, then forwards them to one of two screen helpers chosen by
 * kind.
 */
package app.twofactor.enable;

import He.k_2;

import v0.Z_2;

public final class BindingAdapter1 implements k_2 {
    public final Object arg;
    public final int kind;

    public BindingAdapter1(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 selects the focus handler, and every other value goes to the list-content helper.
        // arg must match the type its branch casts to, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return TwoFactorSetUpScreen.onFocusChanged((Z_2) this.arg, (N0.u_2) value);
            default:
                return Enable2FAStartScreenKt.listContent((Enable2FAStartUiState) this.arg, (K.x_2) value);
        }
    }
}
