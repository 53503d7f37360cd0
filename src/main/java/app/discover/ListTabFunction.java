/*
 * Captures a measured item list, a user list and an index range, so a later call with a
 * PlacementScope places items through SlidingAvatarStackMeasurePolicy.placeItems.
 */
package app.discover;

import functions.Function1;

import layout.PlacementScope;

import java.util.ArrayList;
import java.util.List;

public final class ListTabFunction implements Function1 {
    public final ArrayList items;
    public final List users;
    public final int firstIndex;
    public final int lastIndex;

    /**
     * The two indexes come first in the constructor but are passed after the lists to placeItems.
     * items must be an ArrayList, while users may be any List.
     */
    public ListTabFunction(int firstIndex, int lastIndex, ArrayList arrayList, List list) {
        this.items = arrayList;
        this.users = list;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    @Override
    public final Object invoke(Object value) {
        int lastIndex = this.lastIndex;
        PlacementScope placementScope = (PlacementScope) value;
        return DiscoverTrendingContentKt.SlidingAvatarStackMeasurePolicy.placeItems(this.items, this.users, this.firstIndex, lastIndex, placementScope);
    }
}
