/*
 * Implements a raw UnaryOperator that merges a captured SelectableItem into each item it is
 * applied to. Kind 0 uses the AvatarSeenUpdate merger, and any other kind uses the
 * AvatarSeenGroupUpdate merger.
 */
package app.timeline.feeds;

import app.chat.model.SelectableItem;

import java.util.function.UnaryOperator;

public final class ListOperatorInvoker implements UnaryOperator {
    public final int kind;

    public final SelectableItem item;

    public ListOperatorInvoker(SelectableItem selectableItem, int i) {
        this.kind = i;
        this.item = selectableItem;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // apply casts its argument to SelectableItem, so applying it to any other element type
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return FeedViewModel.AvatarSeenUpdate.AvatarMerger.mergeAvatar(this.item, (SelectableItem) obj);
            default:
                return FeedViewModel.AvatarSeenGroupUpdate.AvatarMerger.mergeAvatar(this.item, (SelectableItem) obj);
        }
    }
}
