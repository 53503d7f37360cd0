/*
 * Wraps one payload as a no-argument function. Kind 0 treats it as a LazyListState for
 * rememberListState, and any other kind treats it as a ChatViewModel for getNewMessage2.
 */
package app.chat.compose;

import functions.Function0;

import lazylist.LazyListState;

public final class DeferredValueThunk implements Function0 {
    /**
     * Fixed at construction, so the payload's runtime type must fit the branch that kind selects.
     */
    public final int kind;
    public final Object payload;

    public DeferredValueThunk(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                return ChatScreenKt.rememberListState((LazyListState) obj);
            default:
                return ChatViewModel.getNewMessage2((ChatViewModel) obj);
        }
    }
}
