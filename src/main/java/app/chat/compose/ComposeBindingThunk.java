/*
 * Packs a ChatState, one payload and one ComposeAction into a three-argument function. On invoke
 * it forwards the captured values plus the three call arguments to one of two ChatScreenKt
 * functions, chosen by kind.
 */
package app.chat.compose;

import functions.Function1;
import functions.Function3;
import functions.Function0;

import layout.PaddingValues;

import runtime.Composer;

import lazylist.LazyListState;

import lang.ComposeAction;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class ComposeBindingThunk implements Function3 {
    /**
     * Picks the target: 0 calls bottomBar, and any other value calls chatList.
     */
    public final int kind;
    public final ChatState owner;
    public final Object payload;
    public final ComposeAction action;

    public ComposeBindingThunk(ChatState chatState, Object obj, ComposeAction composeAction, int i) {
        this.kind = i;
        this.owner = chatState;
        this.payload = obj;
        this.action = composeAction;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int i = this.kind;
        Object obj = this.payload;
        ComposeAction composeAction = this.action;
        ChatState chatState = this.owner;
        // Each branch casts the captured values differently, so they must have been built for the
        // chosen kind or the casts throw ClassCastException. Case 0 needs a SuccessState owner and
        // two Function0 values.
        switch (i) {
            case 0:
                return ChatScreenKt.bottomBar((ChatState.SuccessState) chatState, (Function0) obj, (Function0) composeAction, (LazyItemScope) p0, (Composer) p1, (Integer) p2);
            default:
                return ChatScreenKt.chatList(chatState, (LazyListState) obj, (Function1) composeAction, (PaddingValues) p0, (Composer) p1, (Integer) p2);
        }
    }
}
