/*
 * Routes a one-argument focus callback on the change-password screen to one of two static
 * handlers, chosen by the kind fixed at construction, passing along the captured state.
 */
package app.changepassword;

import N0.u_2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class ContextSwitchInvoker implements Function1 {
    public final int kind;
    public final MutableState context;

    public ContextSwitchInvoker(MutableState context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg1) {
        switch (this.kind) {
            case 0:
                return ChangePasswordScreen.onNewPasswordFocusChanged((MutableState) this.context, (u_2) arg1);
            // Every kind other than 0, including negatives, selects the current-password handler.
            default:
                return ChangePasswordScreen.onCurrentPasswordFocusChanged((MutableState) this.context, (u_2) arg1);
        }
    }
}
