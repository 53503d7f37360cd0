/*
 * A no-argument supplier with no captured data. Kind 0 returns ChatScreenKt.emptyState(), and
 * every other kind returns emptyHandler().
 */
package app.chat.compose;

import functions.Function0;

public final class SupplierThunk implements Function0 {
    public final int kind;

    public SupplierThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChatScreenKt.emptyState();
            default:
                return ChatScreenKt.emptyHandler();
        }
    }
}
