/*
 * Renders a list item from a stored label. Kind 0 casts the scope to x0_2 and calls
 * subtitleListItem, and any other kind casts it to y_2 and calls nameListItem, each passing the
 * composer and the unboxed changed flags.
 */
package app.editgroups;

import I.x0_2;
import I.y_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class NamedSlotLambda implements Function3 {

    public final int kind;

    public final String label;

    public NamedSlotLambda(String label_str, int i) {
        this.kind = i;
        this.label = label_str;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                x0_2 scope_cb = (x0_2) scope;
                return MuteGroupRowKt.subtitleListItem(this.label, scope_cb, (Composer) composer, ((Integer) changed).intValue());
            default:
                y_2 scope_cb2 = (y_2) scope;
                return MuteGroupRowKt.nameListItem(this.label, scope_cb2, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
