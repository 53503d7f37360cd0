/*
 * No-argument action that resets state on the hashtag screen through the one captured
 * MutableState. Kind 0 clears the group state, and any other kind resets the message.
 */
package app.hashtags;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class SupplierSwitchInvoker4 implements Function0 {
    public final MutableState source;
    public final int kind;

    public SupplierSwitchInvoker4(MutableState source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HashTagScreen.clearGroupState((MutableState) this.source);
            default:
                return HashTagScreen.resetMessage((MutableState) this.source);
        }
    }
}
