/*
 * Binds a TruthDialog, a click callback and a j_2 item into a two-argument function that calls
 * genericFromResourcePair. Whatever the tag, invoke makes the same call. It passes the stored
 * callback and item, the composer cast from the first argument and v0.b_2.I(7).
 */
package app.dialog;

import He.Function0;
import He.Function2;
import te.Unit;
import te.j_2;
import v0.Composer;

public final class SingleActionFunction implements Function2 {
    public final int $id;
    public final TruthDialog dialog;
    public final Function0 onClick;
    public final j_2 item;

    /**
     * The last argument becomes the tag, and the item is only passed on, never read here.
     */
    public SingleActionFunction(TruthDialog truthDialog, Function0 function0, j_2 pair, int i, int i2) {
        this.$id = i2;
        this.dialog = truthDialog;
        this.onClick = function0;
        this.item = pair;
    }

    @Override // He.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                // The cast and getClass below throw on a null or non-Integer second argument; its
                // value is unused.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.genericFromResourcePair(this.onClick, this.item, composer, v0.b_2.I(7));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.dialog.genericFromResourcePair(this.onClick, this.item, composer2, v0.b_2.I(7));
                return Unit.INSTANCE;
        }
    }
}
