/*
 * Stateless three-argument slot that picks one of five EditGroupsFeedSingletons composables by
 * kind: 0 topBarTitle with a y_2 scope, 1 topBarNavigationIcon with an x0_2 scope, then 2 divider,
 * 3 groupTitle and any other value spacer. The last three take a LazyItemScope. The composer and
 * unboxed changed int are forwarded and the callee's result is returned.
 */
package app.editgroups;

import I.x0_2;
import I.y_2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class SwitchSlotLambda implements Function3 {

    /**
     * Fixes both the callee and the scope type the first argument must have; a mismatched scope
     * throws ClassCastException.
     */
    public final int kind;

    public SwitchSlotLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                y_2 colTitle = (y_2) scope;
                return EditGroupsFeedSingletons.topBarTitle(colTitle, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                x0_2 scope_cb = (x0_2) scope;
                return EditGroupsFeedSingletons.topBarNavigationIcon(scope_cb, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                LazyItemScope lazycompose_cb = (LazyItemScope) scope;
                return EditGroupsFeedSingletons.divider(lazycompose_cb, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                LazyItemScope lazycompose_cb2 = (LazyItemScope) scope;
                return EditGroupsFeedSingletons.groupTitle(lazycompose_cb2, (Composer) composer, ((Integer) changed).intValue());
            default:
                LazyItemScope lazycompose_cb3 = (LazyItemScope) scope;
                return EditGroupsFeedSingletons.spacer(lazycompose_cb3, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
