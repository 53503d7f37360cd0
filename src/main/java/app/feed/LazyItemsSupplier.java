/*
 * Defers a query over a list state, a list and an index until invoke is called, and takes no call
 * arguments. Variant zero asks TimelineListStateQuery and any other value asks
 * TimelineListIndexQuery, each given the same three values.
 */
package app.feed;

import functions.Function0;

import lazy.LazyListState;

import java.util.List;

public final class LazyItemsSupplier implements Function0 {
    public final int variant;
    public final LazyListState listState;
    public final List items;
    public final int index;

    public LazyItemsSupplier(LazyListState listState, List items, int index, int variant) {
        this.variant = variant;
        this.listState = listState;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here: each invoke calls the query again.
        switch (this.variant) {
            case 0:
                {
                    List items = this.items;
                    int index = this.index;
                    return TimelineListStateQuery.evaluate(this.listState, items, index);
                }
            default:
                {
                    List items = this.items;
                    int index = this.index;
                    return TimelineListIndexQuery.evaluate(this.listState, items, index);
                }
        }
    }
}
