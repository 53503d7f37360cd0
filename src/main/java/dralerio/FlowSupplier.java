/*
 * Hands the stored k_2 to a DraleRioScreen bridge. Kind 0 calls invokeTrueBridge and any nonzero
 * kind calls invokeFalseBridge.
 */
package dralerio;

import He.a_2;
import He.k_2;

public final class FlowSupplier implements a_2 {

    // Selects which bridge invoke() forwards to
    public final int kind;

    public final k_2 source;

    public FlowSupplier(k_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            return DraleRioScreen.invokeFalseBridge(this.source);
        }
        return DraleRioScreen.invokeTrueBridge(this.source);
    }
}
