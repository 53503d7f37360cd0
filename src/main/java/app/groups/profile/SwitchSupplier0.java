/*
 * A stateless no-argument function that calls one of two fixed targets by kind and returns its
 * result.
 */
package app.groups.profile;

import kotlin.jvm.functions.Function0;

// Order: 0 GroupAboutTabKt.GroupAboutTabPlaceholder; 1 GroupProfileScrollingHeaderKt.emptyAction
public final class SwitchSupplier0 implements Function0<Object> {
    public final int kind;

    public SwitchSupplier0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 reaches GroupAboutTabPlaceholder; every other value calls emptyAction.
        switch (kind) {
            case 0: return GroupAboutTabKt.GroupAboutTabPlaceholder();
            default: return GroupProfileScrollingHeaderKt.emptyAction();
        }
    }
}
