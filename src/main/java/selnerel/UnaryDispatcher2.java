/*
 * Captures two objects and passes them, with the incoming value, to one of five keyboard or layout
 * handlers chosen by kind. Kinds 0 to 2 and the default take a UI state, a Function0 and an m0 for
 * keyboard actions. Kind 3 instead takes an r_2, a Z_2 and a y_2 for
 * ResetPasswordScreen.positioned.
 */
package selnerel;

import N0.r_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import R.m0;
import d1.y_2;
import v0.Z_2;

public final class UnaryDispatcher2 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public UnaryDispatcher2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return SelneRelByEmailScreen.onKeyboardSend((SelneRelUiState) this.first, (Function0) this.second, (m0) value);
            case 1:
                return RecoverPasswordByPhoneScreen.keyboardDoneWrapper((RecoverPasswordByPhoneUiState) this.first, (Function0) this.second, (m0) value);
            case 2:
                return RecoverUsernameByPhoneScreen.keyboardSubmit((RecoverUsernameByPhoneUiState) this.first, (Function0) this.second, (m0) value);
            case 3:
                // The y_2 imported in this file comes from d1, so it is a different type from the
                // I.y_2 used by other dispatchers.
                return ResetPasswordScreen.positioned((r_2) this.first, (Z_2) this.second, (y_2) value);
            default:
                return ResetPasswordScreen.keyboardDone((ResetPasswordUiState) this.first, (Function0) this.second, (m0) value);
        }
    }
}
