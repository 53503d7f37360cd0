/*
 * Binds a TruthDialog, one action and an int into a two-argument function that draws one of three
 * upload-media dialogs. Tag 0 draws uploadMediaOverMeteredNetwork, 1
 * uploadMediaWaitingForLowStorage and any other value uploadMediaWaitingForInternet. Each call
 * passes the action, the composer cast from the first argument and v0.b_2.I of the stored value
 * with bit 0 set.
 */
package app.dialog;

import He.Function0;
import He.Function2;
import te.Unit;
import v0.Composer;

public final class FlagActionFunction implements Function2 {
    public final int $id;
    public final TruthDialog dialog;
    public final Function0 action;
    public final int changed;

    public FlagActionFunction(TruthDialog truthDialog, Function0 function0, int i, int i2) {
        this.$id = i2;
        this.dialog = truthDialog;
        this.action = function0;
        // Comes from the third constructor argument; the last argument becomes the tag.
        this.changed = i;
    }

    @Override // He.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                // The Integer's value is not used. Unboxing it below only makes a null second
                // argument throw here.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed | 1 forces bit 0 on: 0 becomes 1, 6 becomes 7, and 7 stays 7.
                this.dialog.uploadMediaOverMeteredNetwork(this.action, composer, v0.b_2.I(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                this.dialog.uploadMediaWaitingForLowStorage(this.action, composer2, v0.b_2.I(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                this.dialog.uploadMediaWaitingForInternet(this.action, composer3, v0.b_2.I(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
