/*
 * No-argument function that passes a captured onSelect callback and ChatSheetState to a ChatPage
 * lambda: the opened-state one for kind 0, and the blocked-state one for any other kind.
 */
package app.messaging.composables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionSupplier implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Function1 onSelect;
    public final ChatSheetState action;

    public ActionSupplier(Function1 onSelect, ChatSheetState action, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The result is whatever the chosen ChatPage lambda returns. Nothing is cached between
        // calls.
        switch (kind) {
            case 0:
                return ChatPage.invokeOpenedState$lambda$7$lambda$6(onSelect, action);
            default:
                return ChatPage.invokeBlockedState$lambda$6$lambda$5(onSelect, action);
        }
    }
}
