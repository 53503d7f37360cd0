/*
 * Chooses between the onboarding empty state and loading state renderers of the follow profiles
 * screen. Each gets the captured screen, padding and int value, followed by the caller's composer
 * and unboxed Integer.
 */
package app.compose.lambdas2;

import He.Function2;

import I.PaddingValues;

import v0.Composer;

/**
 * Composable lambda capturing the screen, content padding and a value; {@code kind}
 * selects the body.
 */
public final class CapturedFlagDispatcher implements Function2 {
    public final int kind;
    public final FollowProfilesScreen host;
    public final PaddingValues holder;
    public final int value;

    public CapturedFlagDispatcher(FollowProfilesScreen host, PaddingValues holder, int value, int kind) {
        this.kind = kind;
        this.host = host;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only kind 0 shows the empty state, and every other value shows the loading state.
        switch (kind) {
            case 0: return FollowProfilesScreen.renderOnBoardingEmptyState(host, holder, value, (Composer) p0, ((Integer) p1).intValue());
            default: return FollowProfilesScreen.renderOnBoardingLoadingState(host, holder, value, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
