/*
 * A no-argument function that hands its captured one-argument function to
 * LikedByScreen.invokeWithFalse when kind is 0, or to invokeWithTrue for any other kind.
 */
package app.likedby;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class DelegatingSupplier implements Function0 {

    public final int kind;

    public final Function1 inner;

    public DelegatingSupplier(Function1 inner, int kind) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return LikedByScreen.invokeWithFalse(inner);

            default:
                return LikedByScreen.invokeWithTrue(inner);
        }
    }
}
