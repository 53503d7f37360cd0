/*
 * Adapts k_2's invoke to one of two callbacks using three captured Objects. Kind 0 routes an
 * Integer through invokeFeedSelected together with a k_2, a gg.z_2 and an N.G_2. Any other kind
 * builds a chip row from a List, a Context and an a_2 for a K.x_2 argument.
 */
package app.timeline.feeds;

import He.a_2;

import He.k_2;

import android.content.Context;

import java.util.List;

public final class ContextListInvoker
    implements k_2 {
    public final int kind;
    public final Object $source$inlined;
    public final Object $onDismiss$inlined;
    public final Object $gemsValue$inlined;

    /**
     * Kind sits second in the parameter list, unlike most siblings, and each Object's meaning
     * depends on that kind.
     */
    public ContextListInvoker(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.$source$inlined = obj;
        this.$onDismiss$inlined = obj2;
        this.$gemsValue$inlined = obj3;
    }

    @Override // He.k_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FeedsComposables.invokeFeedSelected((k_2) this.$source$inlined, (gg.z_2) this.$onDismiss$inlined, (N.G_2) this.$gemsValue$inlined, (Integer) obj);
            default:
                return LiveCarouselChipStrip.chipRow((List) this.$source$inlined, (Context) this.$onDismiss$inlined, (a_2) this.$gemsValue$inlined, (K.x_2) obj);
        }
    }
}
