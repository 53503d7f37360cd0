/*
 * No-argument action whose target is interpreted by kind. For 0 it is a Function0 passed to
 * invokeActionCallback. For any other kind it is the trending view model to refresh.
 */
package app.hashtags;

import kotlin.jvm.functions.Function0;

public final class SupplierSwitchInvoker2 implements Function0 {
    public final Object target;
    public final int kind;

    public SupplierSwitchInvoker2(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HashTagScreen.invokeActionCallback((Function0) this.target);
            default:
                return TrendingHashTagsScreen.refresh((TrendingHashTagsViewModel) this.target);
        }
    }
}
