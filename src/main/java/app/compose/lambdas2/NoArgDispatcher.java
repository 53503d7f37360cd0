/*
 * Maps kind to one of three capture-free actions of the follow profiles screen: 0 is retry, 1 is
 * dismiss, and 2 or any other value is back.
 */
package app.compose.lambdas2;

import He.Function0;

/**
 * No-argument lambda without captures; {@code kind} selects the body.
 */
public final class NoArgDispatcher implements Function0 {
    public final int kind;

    public NoArgDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return FollowProfilesScreenSingletons.onRetryClick();
            case 1: return FollowProfilesScreenSingletons.onDismissClick();
            default: return FollowProfilesScreenSingletons.onBackClick();
        }
    }
}
