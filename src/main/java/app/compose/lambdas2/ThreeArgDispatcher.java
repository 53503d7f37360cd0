/*
 * Supplies three capture-free composable bodies through one lambda. Kinds 0 and 1 cast the first
 * argument to a lazy item scope for the profiles and loading items. Any other kind casts it to a
 * row scope for the view groups button content. The Integer stays boxed.
 */
package app.compose.lambdas2;

import He.Function3;

import I.RowScope;

import androidx.compose.foundation.lazy.LazyItemScope;

import v0.Composer;

/**
 * Three-argument composable lambda without captures; {@code kind} selects the body.
 */
public final class ThreeArgDispatcher implements Function3 {
    public final int kind;

    public ThreeArgDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0: return FollowProfilesScreenSingletons.profilesLazyItem((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 1: return FollowProfilesScreenSingletons.loadingLazyItem((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            default: return NewsFollowHeaderSingletons.viewGroupsButtonContent((RowScope) p0, (Composer) p1, (Integer) p2);
        }
    }
}
