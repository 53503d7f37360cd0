/*
 * Adapts a composable two-argument callback to one of two password icon renderers on the
 * change-password screen, chosen by kind. The two captured states go to the renderer in the order
 * they were given to the constructor.
 */
package app.changepassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class PairContextSwitchInvoker implements Function2 {
    public final int kind;
    public final MutableState first;
    public final MutableState second;

    public PairContextSwitchInvoker(MutableState first, MutableState second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                // The second argument is unboxed with intValue, so a null Integer throws
                // NullPointerException before any renderer runs.
                return ChangePasswordScreen.renderNewPasswordIcon((MutableState) this.first, (MutableState) this.second, (Composer) arg1, ((Integer) arg2).intValue());
            default:
                return ChangePasswordScreen.renderCurrentPasswordIcon((MutableState) this.first, (MutableState) this.second, (Composer) arg1, ((Integer) arg2).intValue());
        }
    }
}
