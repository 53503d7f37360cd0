/*
 * Kind 0 renders the follow profiles screen preview from a composer and an Integer. Any other kind
 * reads the two arguments as a search string and a Boolean for the search change handler.
 */
package app.compose.lambdas2;

import He.Function2;

import v0.Composer;

/**
 * Two-argument lambda without captures; {@code kind} selects the body.
 */
public final class TwoArgDispatcher implements Function2 {
    public final int kind;

    public TwoArgDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return FollowProfilesScreenSingletons.followProfilesScreenPreview((Composer) p0, (Integer) p1);
            default: return FollowProfilesScreenSingletons.noopSearchChange((String) p0, (Boolean) p1);
        }
    }
}
