/*
 * Holds one value and forwards it to one of two composables chosen by kind, together with the
 * Composer and Integer it is invoked with.
 */
package app.groups.profile;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

// Order: 0 GroupProfileSearchScreen.showResultsCount; 1 GroupMembersListKt.emptyStateTextEntry
public final class BoundFunction2Value implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object value;

    public BoundFunction2Value(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only kind 0 casts value to GroupProfileSearchUiState; every other kind treats it as a
        // BoxScope.
        switch (kind) {
            case 0: return GroupProfileSearchScreen.showResultsCount((GroupProfileSearchUiState) value, (Composer) p0, (Integer) p1);
            default: return GroupMembersListKt.emptyStateTextEntry((BoxScope) value, (Composer) p0, (Integer) p1);
        }
    }
}
