/*
 * No-argument function over one captured source: kind 0 runs DiscoverScreen.resetPendingGroup, and
 * every other kind runs DiscoverStateKt.resetMessage, returning that call's result.
 */
package app.discover;

import kotlin.jvm.functions.Function0;

public final class KindedSupplier implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final v0.Z_2 source;

    public KindedSupplier(v0.Z_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        v0.Z_2 source = this.source;
        // Any kind other than 0, including negative values, takes the default branch.
        switch (kind) {
            case 0:
                return DiscoverScreen.resetPendingGroup(source);
            default:
                return DiscoverStateKt.resetMessage(source);
        }
    }
}
