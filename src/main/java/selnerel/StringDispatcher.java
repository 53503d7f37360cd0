/*
 * A one-argument callback that forwards an incoming value, together with a captured target, to a
 * screen text handler chosen by kind. Kinds 0 to 4 treat the target as a Function1 and the value
 * as a String. Any other kind treats them as a Z_2 and a u_2 for focus changes.
 */
package selnerel;

import kotlin.jvm.functions.Function1;
import N0.u_2;
import v0.Z_2;

public final class StringDispatcher implements Function1 {
    public final int kind;
    public final Object target;

    public StringDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return RecoverPasswordByPhoneScreen.forwardPhoneText((Function1) this.target, (String) value);
            case 1:
                return RecoverPasswordByPhoneScreen.forwardText((Function1) this.target, (String) value);
            case 2:
                return RecoverUsernameByPhoneScreen.phoneChangeHandler((Function1) this.target, (String) value);
            case 3:
                return ResetPasswordScreen.autofillValueChanged((Function1) this.target, (String) value);
            case 4:
                return ResetPasswordScreen.textChanged((Function1) this.target, (String) value);
            default:
                // An instance with a default kind that receives a String here fails the u_2 cast.
                return ResetPasswordScreen.focusStateChanged((Z_2) this.target, (u_2) value);
        }
    }
}
