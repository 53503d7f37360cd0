/*
 * Zero-argument callback that maps its index to one ComposableSingletons action. Indices 0 through
 * 10 each reach a different action, and any other value, including negatives, falls to
 * startAction. The index is fixed at construction, so one instance always runs the same action.
 */
package app.createprofile;

public final class NoArgInvoker implements He.a_2 {
    public final int index;

    public NoArgInvoker(int index) {
        this.index = index;
    }

    @Override // He.a_2
    public final Object invoke() {
        // Values 11 and above all land on startAction, so giving one of them its own case changes
        // what existing instances with that index run.
        switch (this.index) {
            case 0:
                return ComposableSingletons.retryAction();
            case 1:
                return ComposableSingletons.onSkipAction();
            case 2:
                return ComposableSingletons.finishAction();
            case 3:
                return ComposableSingletons.headerClickAction();
            case 4:
                return ComposableSingletons.swipeAction();
            case 5:
                return ComposableSingletons.deleteAction();
            case 6:
                return ComposableSingletons.pickAvatarAction();
            case 7:
                return ComposableSingletons.onSaveAction();
            case 8:
                return ComposableSingletons.emptyAction();
            case 9:
                return ComposableSingletons.confirmAction();
            case 10:
                return ComposableSingletons.cancelAction();
            default:
                return ComposableSingletons.startAction();
        }
    }
}
