/*
 * Picks between a padded empty state and a padded loading state on the follow profiles screen. It
 * passes the captured padding, then the composer and the unboxed Integer.
 */
package app.compose.lambdas2;

import He.Function2;

import I.PaddingValues;

import v0.Composer;

/**
 * Composable lambda capturing content padding; {@code kind} selects the body.
 */
public final class CapturedIntDispatcher implements Function2 {
    public final int kind;
    public final PaddingValues holder;

    public CapturedIntDispatcher(PaddingValues holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Any kind other than 0, including negative values, renders the loading state.
        switch (kind) {
            case 0: return FollowProfilesScreen.renderPaddedEmptyState(holder, (Composer) p0, ((Integer) p1).intValue());
            default: return FollowProfilesScreen.renderPaddedLoadingState(holder, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
