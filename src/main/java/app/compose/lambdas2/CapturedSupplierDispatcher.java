/*
 * Wraps three click actions as no-argument lambdas. The single Object capture is a Function0 for
 * kinds 0 and 1 and a NavHandler for any other kind, and invoke returns what the chosen call
 * returns.
 */
package app.compose.lambdas2;

import He.Function0;

import nav.NavHandler;

/**
 * No-argument lambda capturing one source; {@code kind} selects the body and the
 * source's type.
 */
public final class CapturedSupplierDispatcher implements Function0 {
    public final int kind;
    public final Object source;

    public CapturedSupplierDispatcher(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return FollowProfilesScreen.runActionEntry((Function0) source);
            case 1: return NewsFollowHeaderKt.showBottomSheetAction((Function0) source);
            default: return FollowProfilesScreen.dispatchNavigationEntry((NavHandler) source);
        }
    }
}
