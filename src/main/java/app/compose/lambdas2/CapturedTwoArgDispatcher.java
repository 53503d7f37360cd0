/*
 * Sends a composable call to either the follow profiles bottom sheet or the screen, both held in
 * the common ComposeConstants field. The view model, index and count go along with the composer
 * and the unboxed Integer.
 */
package app.compose.lambdas2;

import He.Function2;

import compose.ComposeConstants;

import v0.Composer;

/**
 * Composable lambda capturing an owner screen and its state; {@code kind} selects
 * whether the owner is the bottom sheet or the screen.
 */
public final class CapturedTwoArgDispatcher implements Function2 {
    public final int kind;
    public final ComposeConstants owner;
    public final FollowProfilesViewModel state;
    public final int index;
    public final int count;

    /**
     * The owner must be a bottom sheet when kind is 0 and a screen otherwise. A mismatch shows up
     * only on invoke, as ClassCastException.
     */
    public CapturedTwoArgDispatcher(ComposeConstants owner, FollowProfilesViewModel state, int index, int count, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                FollowProfilesBottomSheet bottomSheet = (FollowProfilesBottomSheet) owner;
                return FollowProfilesBottomSheet.routeBridge(bottomSheet, state, index, count, (Composer) p0, ((Integer) p1).intValue());
            }
            default: {
                FollowProfilesScreen screen = (FollowProfilesScreen) owner;
                return FollowProfilesScreen.routeEntry(screen, state, index, count, (Composer) p0, ((Integer) p1).intValue());
            }
        }
    }
}
