/*
 * Binds a TruthDialog, two callbacks and a label string into a two-argument function. Tag 0 draws
 * confirmBanGroupMember and any other tag autoDeleteMessages. Both calls pass labelText first,
 * then func and value in constructor order, the composer cast from the first argument and
 * v0.b_2.I(1).
 */
package app.dialog;

import He.Function0;
import He.Function2;
import te.Unit;
import v0.Composer;

public final class TextActionFunction implements Function2 {
    public final int $id;
    public final TruthDialog dialog;
    public final Function0 func;
    public final Function0 value;
    public final String labelText;

    /**
     * The string is the fourth constructor argument but the first one handed to the dialog; the
     * last argument becomes the tag.
     */
    public TextActionFunction(TruthDialog truthDialog, Function0 function0, Function0 function02, String str, int i, int i2) {
        this.$id = i2;
        this.dialog = truthDialog;
        this.func = function0;
        this.value = function02;
        this.labelText = str;
    }

    @Override // He.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                // The cast and getClass below throw on a null or non-Integer second argument; the
                // value itself is unused.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.confirmBanGroupMember(this.labelText, this.func, this.value, composer, v0.b_2.I(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.autoDeleteMessages(this.labelText, this.func, this.value, composer2, v0.b_2.I(1));
                return Unit.INSTANCE;
        }
    }
}
