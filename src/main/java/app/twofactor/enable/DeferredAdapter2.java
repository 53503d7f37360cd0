/*
 * Holds a screen object, its view model and two int values, and replays them into a screen entry
 * point when invoked with composer and changed values. Kind 0 goes to the set-up screen's content,
 * and any other kind goes to the start screen's backup-codes success content.
 */
package app.twofactor.enable;

public final class DeferredAdapter2 implements He.n_2 {
    public final int intArg1;
    public final int intArg2;
    public final int kind;
    /**
     * target and viewModel are cast inside invoke. Kind 0 needs a TwoFactorSetUpScreen with an
     * Enable2FASetUpViewModel, and other kinds need the start-screen pair; a mismatch throws
     * ClassCastException.
     */
    public final Gc.a_2 target;
    public final i6.b_2 viewModel;

    public DeferredAdapter2(Gc.a_2 target, i6.b_2 viewModel, int intArg1, int intArg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.viewModel = viewModel;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return TwoFactorSetUpScreen.screenContent((TwoFactorSetUpScreen) this.target, (Enable2FASetUpViewModel) this.viewModel, this.intArg1, this.intArg2, (v0.m_2) composer, (Integer) changed);
            default:
                return Enable2FAStartScreenKt.backupCodesSuccessContent((Enable2FAStartScreenKt) this.target, (Enable2FAStartViewModel) this.viewModel, this.intArg1, this.intArg2, (v0.m_2) composer, (Integer) changed);
        }
    }
}
