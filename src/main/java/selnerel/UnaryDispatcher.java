/*
 * A stateless one-argument callback that applies a navigation builder step or a no-op change
 * handler to its argument, selected by kind. Kinds 0 and 2 take a G_2, and kinds 1 and 3 take a
 * Q_2. Kind 4 passes a w_2 to noopUsernameChange, and every other kind passes it to
 * noopPhoneChange.
 */
package selnerel;

import a4.G_2;
import a4.Q_2;
import kotlin.jvm.functions.Function1;
import v1.w_2;

public final class UnaryDispatcher implements Function1 {
    public final int kind;

    public UnaryDispatcher(int i) {
        this.kind = i;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return SelneRelByEmailCompletedScreen.navigateToSignIn((G_2) value);
            case 1:
                return SelneRelByEmailCompletedScreen.popUpToInclusiveAction((Q_2) value);
            case 2:
                return RecoverUsernameByPhoneCompletedScreen.navigateToSignInRoute((G_2) value);
            case 3:
                return RecoverUsernameByPhoneCompletedScreen.popUpToInclusive((Q_2) value);
            case 4:
                return ResetPasswordSingletons.noopUsernameChange((w_2) value);
            default:
                return ResetPasswordSingletons.noopPhoneChange((w_2) value);
        }
    }
}
