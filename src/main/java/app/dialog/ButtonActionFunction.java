/*
 * Binds a TruthDialog and one callback into a two-argument function that draws one of six
 * single-callback dialogs. invoke casts its first argument to Composer and picks the dialog method
 * by tag. It passes the callback, the composer and a constant wrapped by v0.b_2.I, then returns
 * Unit.INSTANCE.
 */
package app.dialog;

import He.Function0;
import He.Function2;
import te.Unit;
import v0.Composer;

public final class ButtonActionFunction implements Function2 {
    public final int $id;
    public final TruthDialog dialog;
    public final Function0 func;

    /**
     * Only the last argument becomes the tag. Values 0 to 4 each pick one dialog, and any other
     * value picks accountLimitReachedDialog.
     */
    public ButtonActionFunction(TruthDialog truthDialog, Function0 function0, int i, int i2) {
        this.$id = i2;
        this.dialog = truthDialog;
        this.func = function0;
    }

    @Override // He.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The constant is 1 for tags 0 and 1 (maxMediaForMessage, osUpdateRequired). It is 7 for
        // truthGems, repliesCountDialog, featuredAds and the default.
        switch (this.$id) {
            case 0:
                // The second argument's value is unused. The cast and getClass below only make a
                // null or non-Integer argument throw here.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.maxMediaForMessage(this.func, composer, v0.b_2.I(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.osUpdateRequired(this.func, composer2, v0.b_2.I(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.truthGems(this.func, composer3, v0.b_2.I(7));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.repliesCountDialog(this.func, composer4, v0.b_2.I(7));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.featuredAds(this.func, composer5, v0.b_2.I(7));
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.accountLimitReachedDialog(this.func, composer6, v0.b_2.I(7));
                return Unit.INSTANCE;
        }
    }
}
