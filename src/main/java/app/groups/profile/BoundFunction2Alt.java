/*
 * Wraps one retry callback so that one of four try-again composables can later be run with just a
 * Composer and an Integer. kind picks the composable, and the same callback is passed through
 * unchanged.
 */
package app.groups.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

// Order: 0 GroupMediaTabKt.TryAgainButton; 1 GroupMembersListKt.tryAgainButtonEntry; 2 GroupProfileTopicsTabKt.TryAgainButton; 3 GroupTruthsTabKt.retryButton
public final class BoundFunction2Alt implements Function2<Object, Object, Object> {
    public final int kind;
    public final Function0<Unit> source;

    public BoundFunction2Alt(int kind, Function0<Unit> source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Kinds 0 to 2 match their own case; every other value, not just 3, falls to the default
        // and calls retryButton.
        switch (kind) {
            case 0: return GroupMediaTabKt.TryAgainButton(source, (Composer) p0, (Integer) p1);
            case 1: return GroupMembersListKt.tryAgainButtonEntry(source, (Composer) p0, (Integer) p1);
            case 2: return GroupProfileTopicsTabKt.TryAgainButton(source, (Composer) p0, (Integer) p1);
            default: return GroupTruthsTabKt.retryButton(source, (Composer) p0, (Integer) p1);
        }
    }
}
