/*
 * A stateless two-argument function that forwards composer and changed values to a fixed
 * composable chosen by kind. Kind 0 is the set-up screen's action, 1 is its footer, and any other
 * value is the start screen's backup-codes composable.
 */
package app.twofactor.enable;

public final class FunctionAdapter2 implements He.n_2 {
    public final int kind;

    public FunctionAdapter2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return Enable2FASetUpSingletons.actionComposable((v0.m_2) composer, (Integer) changed);
            case 1:
                return Enable2FASetUpSingletons.footerComposable((v0.m_2) composer, (Integer) changed);
            default:
                return Enable2FAStartSingletons.backupCodesComposable((v0.m_2) composer, (Integer) changed);
        }
    }
}
