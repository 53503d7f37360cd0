/*
 * A two-argument render callback that takes a Composer and boxed change flags. It wraps a stored
 * no-argument function and passes it to either the continue-button renderer (kind 0) or the
 * bottom-bar renderer (any other kind).
 */
package app.enablenotifications;

import He.Function0;
import He.Function2;

import v0.Composer;

public final class FlowAdapter implements Function2 {
    public final int kind;
    public final Function0 function;

    public FlowAdapter(int i, Function0 function) {
        this.kind = i;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj, Object changeId) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int changed = ((Integer) changeId).intValue();

        switch (i) {
            case 0:
                return EnableNotificationsScreen.renderContinueButtonWrapper(function, composer, changed);

            default:
                return EnableNotificationsScreen.renderBottomBarWrapper(function, composer, changed);
        }
    }
}
