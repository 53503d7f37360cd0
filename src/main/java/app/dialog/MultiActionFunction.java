/*
 * Binds a TruthDialog and two callbacks into a two-argument function that draws one of twelve
 * two-callback dialogs, chosen by the tag. Every branch casts the first argument to Composer and
 * passes arg1 then arg2, in constructor order. It adds the composer and a constant wrapped by
 * v0.b_2.I, then returns Unit.INSTANCE.
 */
package app.dialog;

import He.Function0;
import He.Function2;
import te.Unit;
import v0.Composer;

public final class MultiActionFunction implements Function2 {
    public final int $id;
    public final TruthDialog dialog;
    public final Function0 arg1;
    public final Function0 arg2;

    /**
     * Only the last argument becomes the tag. Values 0 to 10 each select one dialog, and every
     * other value selects deleteScheduled.
     */
    public MultiActionFunction(TruthDialog truthDialog, Function0 function0, Function0 function02, int i, int i2) {
        this.$id = i2;
        this.dialog = truthDialog;
        this.arg1 = function0;
        this.arg2 = function02;
    }

    @Override // He.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The constant differs per dialog: 7 for areYouSureExitOnboarding (tag 3) and
        // deleteAccountActiveSubscriptionDialog (tag 6), 49 for revokeOpenSession (tag 4), and 1
        // for the other nine tags.
        switch (this.$id) {
            case 0:
                // The cast and getClass below discard the second argument's value. They make a
                // null or non-Integer argument throw before any dialog method is called.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // arg1 and arg2 keep their constructor order in every branch, so swapping the
                // callbacks at construction swaps them in each dialog.
                this.dialog.removeAllBookmarksDialog(this.arg1, this.arg2, composer, v0.b_2.I(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.discardEdit(this.arg1, this.arg2, composer2, v0.b_2.I(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.revokeAllActiveSessionsDialog(this.arg1, this.arg2, composer3, v0.b_2.I(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.areYouSureExitOnboarding(this.arg1, this.arg2, composer4, v0.b_2.I(7));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.revokeOpenSession(this.arg1, this.arg2, composer5, v0.b_2.I(49));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.saveGroupOnExit(this.arg1, this.arg2, composer6, v0.b_2.I(1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.deleteAccountActiveSubscriptionDialog(this.arg1, this.arg2, composer7, v0.b_2.I(7));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.deleteGroupDialog(this.arg1, this.arg2, composer8, v0.b_2.I(1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.leaveChat(this.arg1, this.arg2, composer9, v0.b_2.I(1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.deleteAlert(this.arg1, this.arg2, composer10, v0.b_2.I(1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.deleteDraft(this.arg1, this.arg2, composer11, v0.b_2.I(1));
                return Unit.INSTANCE;
            // Also reached by any tag above 10 or below 0.
            default:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.deleteScheduled(this.arg1, this.arg2, composer12, v0.b_2.I(1));
                return Unit.INSTANCE;
        }
    }
}
