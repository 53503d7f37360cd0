/*
 * Turns a no-argument action into a visibility toggle on the change-password screen, acting on the
 * one captured state.
 */
package app.changepassword;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class SupplierSwitchInvoker5 implements Function0 {
    public final MutableState source;
    public final int kind;

    public SupplierSwitchInvoker5(MutableState source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChangePasswordScreen.onToggleCurrentPasswordVisibility((MutableState) this.source);
            // Any kind except 0 toggles the new-password field, so only 0 reaches the
            // current-password toggle.
            default:
                return ChangePasswordScreen.onToggleNewPasswordVisibility((MutableState) this.source);
        }
    }
}
