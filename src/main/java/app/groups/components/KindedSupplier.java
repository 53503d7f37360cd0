/*
 * Wraps one target object in a zero-argument callback. kind 0 checks carousel visibility for it,
 * and any other kind navigates to a default page.
 */
package app.groups.components;

import kotlin.jvm.functions.Function0;

import navigation.NavHandler;

public final class KindedSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public KindedSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        // target must be a K.E_2 for kind 0 and a NavHandler otherwise, or the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                return GroupCarouselLayoutKt.CarouselVisibilityObserver.isCarouselVisible((K.E_2) obj);
            default:
                return GroupActionsBarKt.navigateToDefaultPage((NavHandler) obj);
        }
    }
}
