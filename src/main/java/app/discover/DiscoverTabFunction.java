/*
 * Binds a two-argument handler and a DiscoverSearchTabType, so a later single Boolean argument can
 * be forwarded with both to a DiscoverSearchContentKt function. The kind fixed at construction
 * selects which function receives the call, and the same handler and tab type are passed every
 * time.
 */
package app.discover;

import functions.Function1;
import functions.Function2;

import com.torletor.app.features.discover.tabs.DiscoverSearchTabType;

public final class DiscoverTabFunction implements Function1 {
    public final int kind;
    public final Function2 handler;
    public final DiscoverSearchTabType tabType;

    public DiscoverTabFunction(Function2 function2, DiscoverSearchTabType discoverSearchTabType, int i) {
        this.kind = i;
        this.handler = function2;
        this.tabType = discoverSearchTabType;
    }

    @Override
    public final Object invoke(Object value) {
        Function2 function2 = this.handler;
        DiscoverSearchTabType discoverSearchTabType = this.tabType;
        // Unboxing happens before the switch, so a null argument throws a NullPointerException and
        // a non-Boolean argument throws a ClassCastException for every kind, before any handler
        // runs.
        boolean booleanValue = ((Boolean) value).booleanValue();
        // Kind 0 goes to onTabToggle, 1 to onTabToggled and 2 to onTabOpen. Any other value,
        // including negatives, falls to onTabMore.
        switch (this.kind) {
            case 0:
                return DiscoverSearchContentKt.onTabToggle(function2, discoverSearchTabType, booleanValue);
            case 1:
                return DiscoverSearchContentKt.onTabToggled(function2, discoverSearchTabType, booleanValue);
            case 2:
                return DiscoverSearchContentKt.onTabOpen(function2, discoverSearchTabType, booleanValue);
            default:
                return DiscoverSearchContentKt.onTabMore(function2, discoverSearchTabType, booleanValue);
        }
    }
}
