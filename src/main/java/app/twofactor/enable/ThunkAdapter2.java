/*
 * A no-argument function carrying three captured values, which it hands to one of two set-up
 * screen actions on invoke. Kind 0 calls the QR-code copy action, reading arg1, arg2 and arg3 as
 * g1.l0, set-up state and Context. Any other kind calls the keyboard-dismissing helper, with arg3
 * read as a no-argument function.
 */
package app.twofactor.enable;

import android.content.Context;

import g1.O0_2;
import g1.l0;

public final class ThunkAdapter2 implements He.a_2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * kind is the second constructor parameter, between arg1 and arg2, so call sites must keep
     * that order.
     */
    public ThunkAdapter2(Object arg1, int kind, Object arg2, Object arg3) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TwoFactorSetUpScreen.onQrCodeCopy((l0) this.arg1, (Enable2FASetUpUiState) this.arg2, (Context) this.arg3);
            default:
                return TwoFactorSetUpScreen.dismissKeyboardAndInvoke((N0.h_2) this.arg1, (O0_2) this.arg2, (He.a_2) this.arg3);
        }
    }
}
