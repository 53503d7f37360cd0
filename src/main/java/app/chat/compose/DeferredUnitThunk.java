/*
 * Captures a Function1 and a ChatState into a no-argument function. When invoked, it calls
 * ChatScreenKt.loadNext for kind 0 or loadPrevious for any other kind, passing both captured
 * values.
 */
package app.chat.compose;

import functions.Function0;
import functions.Function1;

public final class DeferredUnitThunk implements Function0 {
    /**
     * All fields are final, so a given instance always takes the same branch on every invoke.
     */
    public final int kind;
    public final Function1 source;
    public final ChatState target;

    public DeferredUnitThunk(Function1 function1, ChatState chatState, int i) {
        this.kind = i;
        this.source = function1;
        this.target = chatState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function1 function1 = this.source;
        ChatState chatState = this.target;
        switch (i) {
            case 0:
                return ChatScreenKt.loadNext(function1, chatState);
            default:
                return ChatScreenKt.loadPrevious(function1, chatState);
        }
    }
}
