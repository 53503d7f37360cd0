/*
 * Sends a single argument to capture-free handlers. Kind 0 takes a Float for the sheet's default
 * height. Kinds 1 and 2 take a user for the profile click and follow handlers, and other kinds
 * render the user name text.
 */
package app.compose.lambdas2;

import com.torletor.core.data.models.TorleTorUser;

import He.Function1;

/**
 * One-argument lambda without captures; {@code kind} selects the body.
 */
public final class OneArgDispatcher implements Function1 {
    public final int kind;

    public OneArgDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: return FollowProfilesBottomSheet.defaultHeight((Float) p0);
            case 1: return FollowProfilesScreenSingletons.noopProfileClick((TorleTorUser) p0);
            case 2: return FollowProfilesScreenSingletons.noopProfileFollow((TorleTorUser) p0);
            default: return NewsFollowHeaderKt.userNameText((TorleTorUser) p0);
        }
    }
}
