/*
 * Binds a callback to one boolean so that calling invoke with no arguments acts on that value.
 * Variant chooses among six branches: pass the value as it is, pass it negated, or hand callback
 * and value to one of three row or header helpers.
 */
package buttons;

import app.compose.lambdas2.NewsFollowHeaderKt;
import app.report.GroupMembershipRadioSelectionRowKt;
import app.report.RadioSelectionRowKt;

public final class ToggleCallback implements He.a_2 {
    public final int variant;
    public final He.k_2 callback;
    public final boolean value;

    public ToggleCallback(He.k_2 callback, boolean value, int i) {
        this.variant = i;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        boolean value = this.value;
        He.k_2 callback = this.callback;
        switch (i) {
            case 0:
                // Variant 0 passes the stored value, while variants 1 and 3 pass its negation, so
                // a stored true reaches the callback as false.
                callback.invoke(Boolean.valueOf(value));
                return te.v_2.a;
            case 1:
                callback.invoke(Boolean.valueOf(!value));
                return te.v_2.a;
            case 2:
                // Variants 2 and 4 return the helper's result instead of te.v_2.a.
                return NewsFollowHeaderKt.toggleFollowCallback(callback, value);
            case 3:
                callback.invoke(Boolean.valueOf(!value));
                return te.v_2.a;
            case 4:
                return GroupMembershipRadioSelectionRowKt.onRowClick(callback, value);
            // Any variant above 4 or below 0 falls through to RadioSelectionRowKt.onRowClick.
            default:
                return RadioSelectionRowKt.onRowClick(callback, value);
        }
    }
}
