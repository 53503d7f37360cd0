/*
 * Binds a screen object, its UI state, an action, a handler, a callback and flags. On each
 * two-argument call it forwards all of them, plus the call's m_2 and Integer, to a screen entry
 * function. Kind 0 targets RecoverUsernameByPhoneScreen.screenEntry and treats the callback as a
 * Function0. Any other kind targets ResetPasswordScreen.screenWrapper and treats it as a
 * Function1.
 */
package selnerel;

import ui.ComposeConstants;
import ui.UiState;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import v0.m_2;

public final class ConfiguredInvoker implements Function2 {
    public final int kind;
    public final ComposeConstants screen;
    public final UiState uiState;
    public final Function0 action;
    public final Function1 handler;
    /**
     * Typed as the Function supertype because the two targets expect different arities. The
     * callback passed in must match the cast that its kind selects.
     */
    public final Function callback;
    public final int flags;

    /**
     * Mind the parameter order: i becomes flags and i2 becomes kind, the reverse of the field
     * order.
     */
    public ConfiguredInvoker(ComposeConstants composeConstants, UiState uiState, Function0 function0, Function1 function1, Function obj, int i, int i2) {
        this.kind = i2;
        this.screen = composeConstants;
        this.uiState = uiState;
        this.action = function0;
        this.handler = function1;
        this.callback = obj;
        this.flags = i;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return RecoverUsernameByPhoneScreen.screenEntry((RecoverUsernameByPhoneScreen) this.screen, (RecoverUsernameByPhoneUiState) this.uiState, this.action, this.handler, (Function0) this.callback, this.flags, (m_2) p1, (Integer) p2);
            default:
                return ResetPasswordScreen.screenWrapper((ResetPasswordScreen) this.screen, (ResetPasswordUiState) this.uiState, this.action, this.handler, (Function1) this.callback, this.flags, (m_2) p1, (Integer) p2);
        }
    }
}
