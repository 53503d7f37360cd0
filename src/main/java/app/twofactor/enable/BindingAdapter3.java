/*
 * Adapts scope, composer and changed values to one of three screen helpers, passing the captured
 * arg first. The kind fixed at construction picks the helper: 0 is the QR-code section, 1 is a
 * start-screen list item, and any other value is annotated card text.
 */
package app.twofactor.enable;

public final class BindingAdapter3 implements He.o_2 {
    public final Object arg;
    public final int kind;

    public BindingAdapter3(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Each branch casts arg to a different type (set-up state, start state, or q1.h_2). The
        // creator must pair kind with a matching arg, or invoke throws ClassCastException.
        switch (this.kind) {
            case 0:
                return TwoFactorSetUpScreen.qrCodeSectionContent((Enable2FASetUpUiState) this.arg, (x.x_2) scope, (v0.m_2) composer, (Integer) changed);
            case 1:
                return Enable2FAStartScreenKt.listItemContent((Enable2FAStartUiState) this.arg, (androidx.compose.foundation.lazy.a_2) scope, (v0.m_2) composer, (Integer) changed);
            default:
                return Enable2FAStartScreenKt.cardAnnotatedText((q1.h_2) this.arg, (I.t_2) scope, (v0.m_2) composer, (Integer) changed);
        }
    }
}
