/*
 * Captures an h_2, an O0_2 and an action, and passes all three to one of four screen dismissal
 * functions picked by kind. Kind 0 is the email screen, 1 the password-by-phone screen and 2 the
 * username-by-phone screen. Every other value goes to the reset-password screen.
 */
package selnerel;

import N0.h_2;
import kotlin.jvm.functions.Function0;
import g1.O0_2;

public final class SupplierDispatcher2 implements Function0 {
    public final int kind;
    public final h_2 focusManager;
    public final O0_2 keyboardController;
    public final Function0 action;

    /**
     * The trailing int is the kind. The three objects are stored as given and are reused on every
     * invoke.
     */
    public SupplierDispatcher2(h_2 focusManager, O0_2 softwareKeyboardController, Function0 function0, int i) {
        this.kind = i;
        this.focusManager = focusManager;
        this.keyboardController = softwareKeyboardController;
        this.action = function0;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelneRelByEmailScreen.onFocusClear(this.focusManager, this.keyboardController, this.action);
            case 1:
                return RecoverPasswordByPhoneScreen.dismissWrapper(this.focusManager, this.keyboardController, this.action);
            case 2:
                return RecoverUsernameByPhoneScreen.dismissAction(this.focusManager, this.keyboardController, this.action);
            default:
                return ResetPasswordScreen.clearFocus(this.focusManager, this.keyboardController, this.action);
        }
    }
}
