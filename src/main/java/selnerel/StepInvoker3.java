/*
 * A three-argument variant that captures an a1_2, a UI state and a callback. It forwards them,
 * with a p0_2, an m_2 and an Integer, to a screen content function picked by kind. Kind 0 uses the
 * credential-to-recover screen and expects a Function1 callback. Kind 1 and the default expect a
 * Function0.
 */
package selnerel;

import A.a1_2;
import ui.UiState;
import I.p0_2;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import v0.m_2;

public final class StepInvoker3 implements Function3 {
    public final int kind;
    public final a1_2 colorScheme;
    public final UiState state;
    /**
     * Stored as Function because its arity depends on kind. The constructor that takes a
     * SentCredentialState sets kind 1, so the Function0 it receives matches that cast.
     */
    public final Function callback;

    public StepInvoker3(a1_2 colorScheme, UiState uiState, Function obj, int i) {
        this.kind = i;
        this.colorScheme = colorScheme;
        this.state = uiState;
        this.callback = obj;
    }

    public StepInvoker3(SentCredentialState sentCredentialState, a1_2 colorScheme, Function0 function0) {
        this.kind = 1;
        this.state = sentCredentialState;
        this.colorScheme = colorScheme;
        this.callback = function0;
    }

    @Override // Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                return CredentialToRecoverScreen.ContentWrapper(this.colorScheme, (CredentialToRecoverUiState) this.state, (Function1) this.callback, (p0_2) p1, (m_2) p2, (Integer) p3);
            case 1:
                return SelneRelByEmailCompletedScreen.ScreenContent((SentCredentialState) this.state, this.colorScheme, (Function0) this.callback, (p0_2) p1, (m_2) p2, (Integer) p3);
            // Any kind other than 0 and 1 lands on the password-by-phone completed content.
            default:
                return RecoverPasswordByPhoneCompletedScreen.contentComposable(this.colorScheme, (RecoverPasswordByPhoneCompletedUiState) this.state, (Function0) this.callback, (p0_2) p1, (m_2) p2, (Integer) p3);
        }
    }
}
