/*
 * Wraps a screen state and a kind into a two-argument function that renders one state-dependent
 * piece. Kind 0 is the set-up screen's error content, 1 is its loading content, and any other
 * value is the start screen's card header.
 */
package app.twofactor.enable;

public final class ProviderAdapter2 implements He.n_2 {
    public final int kind;
    /**
     * Kinds 0 and 1 cast this to Enable2FASetUpUiState, and all other kinds cast it to
     * Enable2FAStartUiState, so the state passed in must match the kind.
     */
    public final Gc.b_2 state;

    public ProviderAdapter2(Gc.b_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return TwoFactorSetUpScreen.errorStateContent((Enable2FASetUpUiState) this.state, (v0.m_2) composer, (Integer) changed);
            case 1:
                return TwoFactorSetUpScreen.loadingStateContent((Enable2FASetUpUiState) this.state, (v0.m_2) composer, (Integer) changed);
            default:
                return Enable2FAStartScreenKt.cardHeader((Enable2FAStartUiState) this.state, (v0.m_2) composer, (Integer) changed);
        }
    }
}
