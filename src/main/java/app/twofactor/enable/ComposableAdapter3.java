package app.twofactor.enable;

import I.p0_2;

import android.content.Context;

import g1.l0;

/**
 * Captures a state, an extra argument and a context, and forwards them with the scope, composer
 * and changed values to a screen body chosen by kind. Kind 0 renders the set-up screen's content
 * body, reading arg as a g1.l0. Any other kind renders the start screen's scaffold, reading arg as
 * a no-argument function.
 */
public final class ComposableAdapter3 implements He.o_2 {
    public final Object arg;
    public final Context context;
    public final int kind;
    /**
     * The field is declared as Gc.b_2 so that either screen's state fits; each branch casts it to
     * the state type its helper takes.
     */
    public final Gc.b_2 state;

    public ComposableAdapter3(Gc.b_2 state, Object arg, Context context, int kind) {
        this.kind = kind;
        this.state = state;
        this.arg = arg;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return TwoFactorSetUpScreen.contentBody((Enable2FASetUpUiState) this.state, (l0) this.arg, this.context, (I.t_2) scope, (v0.m_2) composer, (Integer) changed);
            default:
                return Enable2FAStartScreenKt.scaffoldContent((Enable2FAStartUiState) this.state, (He.a_2) this.arg, this.context, (p0_2) scope, (v0.m_2) composer, (Integer) changed);
        }
    }
}
