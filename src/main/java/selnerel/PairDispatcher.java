/*
 * Captures two objects. On a call with an m_2 and an Integer, it passes both objects and those
 * arguments to one of nine screen composables selected by kind. For most kinds the first object is
 * an a1_2 and the second is a screen's UI state. Kind 5 takes a UI state followed by a Function0,
 * and kind 7 takes two Z_2 values. Kind 8 and anything outside 0 to 7 go to
 * ResetPasswordScreen.topAppBarContent.
 */
package selnerel;

import A.a1_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.Z_2;
import v0.m_2;

public final class PairDispatcher implements Function2 {
    public final int kind;
    /**
     * The type of this field depends on kind. Both fields are cast inside invoke, so a mismatch
     * surfaces only when the call happens.
     */
    public final Object first;
    public final Object second;

    public PairDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // Function2
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                return SelneRelByEmailCompletedScreen.TopBar((a1_2) this.first, (SentCredentialState) this.second, (m_2) arg0, (Integer) arg1);
            case 1:
                return SelneRelByEmailScreen.loadingButtonContent((a1_2) this.first, (SelneRelUiState) this.second, (m_2) arg0, (Integer) arg1);
            case 2:
                return RecoverPasswordByPhoneCompletedScreen.screenComposable((a1_2) this.first, (RecoverPasswordByPhoneCompletedUiState) this.second, (m_2) arg0, (Integer) arg1);
            case 3:
                return RecoverPasswordByPhoneScreen.submitButtonWrapper((a1_2) this.first, (RecoverPasswordByPhoneUiState) this.second, (m_2) arg0, (Integer) arg1);
            case 4:
                return RecoverUsernameByPhoneCompletedScreen.loadingContent((a1_2) this.first, (RecoverUsernameByPhoneCompletedUiState) this.second, (m_2) arg0, (Integer) arg1);
            case 5:
                // The order is reversed relative to the other kinds: the state comes first and the
                // callback second.
                return RecoverUsernameByPhoneScreen.countryCodeRow((RecoverUsernameByPhoneUiState) this.first, (Function0) this.second, (m_2) arg0, (Integer) arg1);
            case 6:
                return RecoverUsernameByPhoneScreen.loadingButtonSlot((a1_2) this.first, (RecoverUsernameByPhoneUiState) this.second, (m_2) arg0, (Integer) arg1);
            case 7:
                // Both captured values are Z_2 here, so swapping first and second would compile
                // and run but pass them in the wrong roles.
                return ResetPasswordScreen.passwordVisibilityWrapper((Z_2) this.first, (Z_2) this.second, (m_2) arg0, (Integer) arg1);
            default:
                return ResetPasswordScreen.topAppBarContent((a1_2) this.first, (ResetPasswordUiState) this.second, (m_2) arg0, (Integer) arg1);
        }
    }
}
