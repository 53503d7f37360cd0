/*
 * A zero-argument callback that runs a navigation or toggle action on a captured target, chosen by
 * kind, and returns the result. Kinds 0 to 3 cast the target to NavHandler for screen navigation.
 * Any other kind casts it to Z_2 and calls the reset-password visibility toggle.
 */
package selnerel;

import navigation.NavHandler;
import kotlin.jvm.functions.Function0;
import v0.Z_2;

public final class SupplierDispatcher implements Function0 {
    public final int kind;
    public final Object target;

    public SupplierDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelneRelByEmailCompletedScreen.navigateToSelneRel((NavHandler) this.target);
            case 1:
                return RecoverPasswordByPhoneScreen.requestUsernameAutofill((NavHandler) this.target);
            case 2:
                return RecoverUsernameByPhoneCompletedScreen.navigateBack((NavHandler) this.target);
            case 3:
                return RecoverUsernameByPhoneScreen.navigateAwayAction((NavHandler) this.target);
            default:
                return ResetPasswordScreen.visibilityToggle((Z_2) this.target);
        }
    }
}
