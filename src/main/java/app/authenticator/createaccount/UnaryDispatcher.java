/*
 * Maps an id to one of eight single-argument handlers. On invoke, it casts the single argument to
 * the type that handler takes and then calls it, and the object carries no other state.
 */
package app.authenticator.createaccount;

import He.k_2;
import P0.y_2;
import R0.c_2;
import v1.w_2;

public final class UnaryDispatcher implements k_2 {
    public final int id;

    public UnaryDispatcher(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // Ids 0 and 1 cast the argument to y_2 and c_2 respectively.
                return AppIntegrityScreenKt.appIntegrityLayer((y_2) obj);
            case 1:
                return AppIntegrityScreenKt.appIntegrityDraw((c_2) obj);
            case 2:
                return CreateAccountScreenSingletons.handleTextInput((String) obj);
            case 3:
                return CreateAccountScreenSingletons.handleFieldValueInput((w_2) obj);
            case 4:
                return CreateAccountScreenSingletons.handleSecondaryTextInput((String) obj);
            case 5:
                return EnterOtpScreenSingletons.handleCodeInput((String) obj);
            case 6:
                // The argument must be a Boolean; a null still passes the cast and is handed on
                // unchanged.
                return EnterPhoneScreenSingletons.handleToggle((Boolean) obj);
            default:
                // Taken for ids 7 and above and for negative ids.
                return EnterPhoneScreenSingletons.handleFieldValueInput((w_2) obj);
        }
    }
}
