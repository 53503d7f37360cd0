/*
 * Captures a UI state and an action. On a three-argument call with a y_2, an m_2 and an Integer,
 * it builds one of seven bottom bars by passing the state, the action and those arguments to the
 * screen chosen by kind. Kind 6 and any value outside 0 to 5 fall through to
 * ResetPasswordScreen.bottomBarContent.
 */
package selnerel;

import ui.UiState;
import I.y_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import v0.m_2;

public final class ResultInvoker3 implements Function3 {
    public final int kind;
    /**
     * Stored as the shared UiState type so one class can serve every screen. invoke narrows it to
     * the concrete class, so kind and state must be chosen together.
     */
    public final UiState state;
    public final Function0 action;

    /**
     * The parameter order is state, action, kind, whereas the fields list kind first.
     */
    public ResultInvoker3(UiState uiState, Function0 function0, int i) {
        this.kind = i;
        this.state = uiState;
        this.action = function0;
    }

    @Override // Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                return CredentialToRecoverScreen.BottomBarContent((CredentialToRecoverUiState) this.state, this.action, (y_2) p1, (m_2) p2, (Integer) p3);
            case 1:
                return SelneRelByEmailCompletedScreen.BottomBarColumnContent((SentCredentialState) this.state, this.action, (y_2) p1, (m_2) p2, (Integer) p3);
            case 2:
                return SelneRelByEmailScreen.bottomBarContent((SelneRelUiState) this.state, this.action, (y_2) p1, (m_2) p2, (Integer) p3);
            case 3:
                return RecoverPasswordByPhoneScreen.bottomBarWrapper((RecoverPasswordByPhoneUiState) this.state, this.action, (y_2) p1, (m_2) p2, (Integer) p3);
            case 4:
                return RecoverUsernameByPhoneCompletedScreen.bottomBar((RecoverUsernameByPhoneCompletedUiState) this.state, this.action, (y_2) p1, (m_2) p2, (Integer) p3);
            case 5:
                return RecoverUsernameByPhoneScreen.bottomBarColumn((RecoverUsernameByPhoneUiState) this.state, this.action, (y_2) p1, (m_2) p2, (Integer) p3);
            default:
                return ResetPasswordScreen.bottomBarContent((ResetPasswordUiState) this.state, this.action, (y_2) p1, (m_2) p2, (Integer) p3);
        }
    }
}
