/*
 * Wraps a stored no-argument callback in another no-argument function. Invoking the wrapper hands
 * the callback to one of four helpers picked by kind and returns that helper's result.
 */
package app.groups.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Order: 0 GroupProfileScreen.runCallback; 1 GroupProfileSearchScreen.showBackNavigation; 2 GroupMembersListKt.invokeCallbackEntry; 3 GroupTruthsTabKt.runNoArgAction
public final class SwitchSupplier implements Function0<Object> {
    public final int kind;
    public final Function0<Unit> source;

    public SwitchSupplier(int kind, Function0<Unit> source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The callback is not called directly here, so whether and when it runs depends on the
        // chosen helper; kinds outside 0 to 2 reach runNoArgAction.
        switch (kind) {
            case 0: return GroupProfileScreen.runCallback(source);
            case 1: return GroupProfileSearchScreen.showBackNavigation(source);
            case 2: return GroupMembersListKt.invokeCallbackEntry(source);
            default: return GroupTruthsTabKt.runNoArgAction(source);
        }
    }
}
