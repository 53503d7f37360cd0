package app.twofactor.enable;

import He.p_2;

/**
 * A four-argument function that passes scope, entry, composer and changed values to a navigation
 * composable: the set-up singleton's for kind 0, the start singleton's otherwise. Both branches
 * cast the same argument types, so only the target differs.
 */
public final class FunctionAdapter4 implements p_2 {
    public final int kind;

    public FunctionAdapter4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return Enable2FASetUpSingletons.navComposable((x.j_2) scope, (a4.j_2) entry, (v0.m_2) composer, (Integer) changed);
            default:
                return Enable2FAStartSingletons.navComposable((x.j_2) scope, (a4.j_2) entry, (v0.m_2) composer, (Integer) changed);
        }
    }
}
