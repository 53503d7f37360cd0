/*
 * Captures an a1_2, a UI state and a Function0. On a call with an m_2 and an Integer, it hands
 * them to one of seven screen-level composables picked by kind. Six of the targets take the a1_2
 * first and the state second. The email-completed target takes the state first, which is why it
 * has its own constructor. invoke casts the state to each screen's concrete UI state class.
 */
package selnerel;

import A.a1_2;
import ui.UiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.m_2;

public final class StepInvoker implements Function2 {
    public final int kind;
    public final a1_2 colorScheme;
    public final UiState state;
    public final Function0 action;

    public StepInvoker(a1_2 colorScheme, UiState uiState, Function0 function0, int i) {
        this.kind = i;
        this.colorScheme = colorScheme;
        this.state = uiState;
        this.action = function0;
    }

    /**
     * This constructor fixes kind to 1, the LoadingOverlay path, so the caller needs no index. It
     * still fills all three captured fields.
     */
    public StepInvoker(SentCredentialState sentCredentialState, a1_2 colorScheme, Function0 function0) {
        this.kind = 1;
        this.state = sentCredentialState;
        this.colorScheme = colorScheme;
        this.action = function0;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return CredentialToRecoverScreen.ScaffoldWrapper(this.colorScheme, (CredentialToRecoverUiState) this.state, this.action, (m_2) p1, (Integer) p2);
            case 1:
                // The argument order differs here: the state comes before the a1_2, matching
                // LoadingOverlay's parameter list.
                return SelneRelByEmailCompletedScreen.LoadingOverlay((SentCredentialState) this.state, this.colorScheme, this.action, (m_2) p1, (Integer) p2);
            case 2:
                return SelneRelByEmailScreen.topBarContent(this.colorScheme, (SelneRelUiState) this.state, this.action, (m_2) p1, (Integer) p2);
            case 3:
                return RecoverPasswordByPhoneScreen.sendButtonContent(this.colorScheme, (RecoverPasswordByPhoneUiState) this.state, this.action, (m_2) p1, (Integer) p2);
            case 4:
                return RecoverUsernameByPhoneCompletedScreen.mainContent(this.colorScheme, (RecoverUsernameByPhoneCompletedUiState) this.state, this.action, (m_2) p1, (Integer) p2);
            case 5:
                return RecoverUsernameByPhoneScreen.ScreenContent(this.colorScheme, (RecoverUsernameByPhoneUiState) this.state, this.action, (m_2) p1, (Integer) p2);
            // Kind 6 and any unlisted value reach the reset-password primary button.
            default:
                return ResetPasswordScreen.primaryButtonContent(this.colorScheme, (ResetPasswordUiState) this.state, this.action, (m_2) p1, (Integer) p2);
        }
    }
}
