/*
 * Holds two captured objects and a kind, and forwards one argument either to opening a group or to
 * scrolling to a tab asynchronously.
 */
package app.discover;

import functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import lists.FeedListState;
import routing.NavHandler;

import com.torletor.core.data.models.groups.TruthGroup;

public final class GroupLambda implements Function1 {
    public final int kind;
    public final Object context;
    public final Object target;

    /**
     * The first argument goes into target and the second into context, the reverse of the order in
     * which the fields are declared.
     */
    public GroupLambda(int i, Object first, Object second) {
        this.kind = i;
        this.target = first;
        this.context = second;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 expects target as a Function1, context as a NavHandler and value as a TruthGroup.
        // Other kinds expect a CoroutineScope, a FeedListState and an Integer.
        return switch (this.kind) {
            case 0 -> DiscoverScreen.openGroup((Function1) this.target,
                    (NavHandler) this.context, (TruthGroup) value);
            default ->
                    DiscoverScreenKt.scrollToTabAsync((CoroutineScope) this.target,
                            (FeedListState) this.context, (Integer) value);
        };

    }
}
