/*
 * Binds a TruthDialog, two callbacks and an int into a two-argument function that draws one of
 * four dialogs. Tag 0 draws subscribeToMutedGroupDialog, 1 muteSubscribedGroupDialog, 2
 * alsoBlockThisUser and any other tag logoutConfirmation. Each receives func, then label, then the
 * composer cast from the first argument and v0.b_2.I of flags with bit 0 set.
 */
package app.dialog;

import He.Function0;
import He.Function2;
import te.Unit;
import v0.Composer;

public final class ParamActionFunction implements Function2 {

    public final int $id;

    public final TruthDialog state;

    public final Function0 func;

    /**
     * Typed Function0 although named label; it is passed as the second callback, not as text.
     */
    public final Function0 label;

    /**
     * Third constructor argument; the last one becomes the tag.
     */
    public final int flags;


    public ParamActionFunction(TruthDialog truthDialog, Function0 function0, Function0 function02, int i, int i2) {
        this.$id = i2;
        this.state = truthDialog;
        this.func = function0;
        this.label = function02;
        this.flags = i;
    }

    @Override // He.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$id;
        TruthDialog truthDialog = this.state;
        Function0 function0 = this.func;
        int i2 = this.flags;

        switch (i) {
            case 0:
                // Unboxing below discards the value but throws on a null second argument.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // flags | 1 sets bit 0: 48 gives 49, 0 gives 1, and an odd value such as 49 is
                // unchanged.
                truthDialog.subscribeToMutedGroupDialog(function0, this.label, composer, v0.b_2.I(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                truthDialog.muteSubscribedGroupDialog(function0, this.label, composer2, v0.b_2.I(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                truthDialog.alsoBlockThisUser(function0, this.label, composer3, v0.b_2.I(i2 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                truthDialog.logoutConfirmation(function0, this.label, composer4, v0.b_2.I(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
