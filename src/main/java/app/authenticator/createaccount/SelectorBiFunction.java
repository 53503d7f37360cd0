/*
 * Holds one UiState and, when invoked with a v0.m_2 and an Integer, passes the state, cast to a
 * concrete type, to one of three static methods chosen by variant.
 */
package app.authenticator.createaccount;

import kotlin.jvm.functions.Function2;

import ui.UiState;

public final class SelectorBiFunction implements Function2 {
    public final int variant;
    public final UiState state;

    public SelectorBiFunction(UiState uiState, int i) {
        this.variant = i;
        this.state = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 and 1 need an EnterAccountInfoState, while the default branch needs a
        // CreateAccountEnterPhoneState. A mismatch throws ClassCastException.
        switch (this.variant) {
            case 0:
                return CreateAccountScreen.messageBinding((EnterAccountInfoState) this.state, (v0.m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return CreateAccountScreen.errorBinding((EnterAccountInfoState) this.state, (v0.m_2) obj, ((Integer) obj2).intValue());
            default:
                return EnterPhoneScreen.renderErrorIconBridge((CreateAccountEnterPhoneState) this.state, (v0.m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
