/*
 * Holds a RecoverPasswordByPhoneUiState. When invoked with an m_2 and an Integer, it passes them
 * with that state to the phone error icon wrapper for kind 0, or to the username error icon
 * wrapper for any other kind.
 */
package selnerel;

import kotlin.jvm.functions.Function2;
import v0.m_2;

public final class FlagDispatcher implements Function2 {
    public final int kind;
    public final RecoverPasswordByPhoneUiState state;

    public FlagDispatcher(RecoverPasswordByPhoneUiState recoverPasswordByPhoneUiState, int i) {
        this.kind = i;
        this.state = recoverPasswordByPhoneUiState;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return RecoverPasswordByPhoneScreen.phoneErrorIconWrapper(this.state, (m_2) p1, (Integer) p2);
            default:
                return RecoverPasswordByPhoneScreen.usernameErrorIconWrapper(this.state, (m_2) p1, (Integer) p2);
        }
    }
}
