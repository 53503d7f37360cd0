/*
 * A no-argument function that returns one of four LikedByComposables handlers by kind: 0
 * refreshHandler, 1 noArgHandler, 2 retryHandler, and any other value dismissHandler.
 */
package app.likedby;

import kotlin.jvm.functions.Function0;

public final class SupplierDispatcher implements Function0 {

    public final int kind;

    public SupplierDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return LikedByComposables.refreshHandler();

            case 1:
                return LikedByComposables.noArgHandler();

            case 2:
                return LikedByComposables.retryHandler();

            default:
                return LikedByComposables.dismissHandler();
        }
    }
}
