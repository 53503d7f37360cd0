/*
 * Holds two objects and routes a two-argument call by kind. Kind 0 calls chatItem with a
 * ChatState, a LazyListState and the Composer arguments. Any other kind passes a UUID and a Float
 * to updatePlaceholderProgress for a Placeholder and a ChatViewModel.
 */
package app.chat.compose;

import functions.Function2;

import lazylist.LazyListState;

import runtime.Composer;

public final class PairBindingThunk implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind comes first here, unlike the sibling thunks that take it last.
     */
    public PairBindingThunk(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                return ChatScreenKt.chatItem((ChatState) this.first, (LazyListState) this.second, (Composer) p0, (Integer) p1);
            default:
                return ChatViewModel.updatePlaceholderProgress((Placeholder) this.first, (ChatViewModel) this.second, (java.util.UUID) p0, (Float) p1);
        }
    }
}
