/*
 * Pairs one captured target with a kind. When called with an m_2 and an Integer, it casts the
 * target to the type the chosen screen function needs. Kind 0 expects an a1_2 for the top bar,
 * kinds 1 and 2 expect a UI state for error icons, and any other kind expects a
 * ResetPasswordUiState.
 */
package selnerel;

import A.a1_2;
import kotlin.jvm.functions.Function2;
import v0.m_2;

public final class IndexedDispatcher implements Function2 {
    public final int kind;
    /**
     * Left untyped so that one class can serve all four targets. A target of the wrong type fails
     * the cast only when invoke runs.
     */
    public final Object target;

    public IndexedDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // Function2
    public final Object invoke(Object arg0, Object arg1) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return CredentialToRecoverScreen.TopBarWrapper((a1_2) obj, (m_2) arg0, (Integer) arg1);
            case 1:
                return SelneRelByEmailScreen.showErrorIcon((SelneRelUiState) obj, (m_2) arg0, (Integer) arg1);
            case 2:
                return RecoverUsernameByPhoneScreen.errorIconSlot((RecoverUsernameByPhoneUiState) obj, (m_2) arg0, (Integer) arg1);
            default:
                return ResetPasswordScreen.errorIconContent((ResetPasswordUiState) obj, (m_2) arg0, (Integer) arg1);
        }
    }
}
