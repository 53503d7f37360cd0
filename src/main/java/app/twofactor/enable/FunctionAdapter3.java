package app.twofactor.enable;

import I.y_2;

/**
 * Forwards scope, composer and changed values to a top-bar composable: the set-up screen's for
 * kind 0, and the start screen's for every other kind. It holds nothing but the kind.
 */
public final class FunctionAdapter3 implements He.o_2 {
    public final int kind;

    public FunctionAdapter3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return Enable2FASetUpSingletons.topBarComposable((y_2) scope, (v0.m_2) composer, (Integer) changed);
            default:
                return Enable2FAStartSingletons.topBarComposable((y_2) scope, (v0.m_2) composer, (Integer) changed);
        }
    }
}
