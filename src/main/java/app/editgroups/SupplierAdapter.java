/*
 * Defers one EditGroupsFeedScreen call on a stored value. Kind 0 passes it as a NavHandler to
 * sendInitialIntent, kind 1 as the view model to triggerRefresh, and any other kind as a Z_2 to
 * clearSelection.
 */
package app.editgroups;

import kotlin.jvm.functions.Function0;

import navigation.NavHandler;

import v0.Z_2;

public final class SupplierAdapter implements Function0 {

    public final int kind;

    /**
     * Its runtime type must match the cast its kind applies in invoke.
     */
    public final Object value;

    public SupplierAdapter(Object slot_val, int i) {
        this.kind = i;
        this.value = slot_val;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EditGroupsFeedScreen.sendInitialIntent((NavHandler) this.value);
            case 1:
                return EditGroupsFeedScreen.triggerRefresh((EditGroupsFeedViewModel) this.value);
            default:
                return EditGroupsFeedScreen.clearSelection((Z_2) this.value);
        }
    }
}
