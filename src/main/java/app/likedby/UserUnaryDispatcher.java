/*
 * Turns a single kind code into a one-argument Kotlin function for the liked-by list. Each call
 * forwards its argument to the LikedByScreen or LikedByComposables member that kind selects, and
 * returns that member's result.
 */
package app.likedby;

import kotlin.jvm.functions.Function1;

import com.torletor.core.data.models.TorleTorUser;

/**
 * kind fixes the argument type: kinds 1, 4, 7 and 10 take a Boolean, the rest a TorleTorUser; a
 * mismatch throws ClassCastException.
 */
public final class UserUnaryDispatcher implements Function1 {

    /**
     * Set once at construction. Values 0 through 11 select named handlers, and every other value,
     * negatives included, selects avatarClickHandler.
     */
    public final int kind;

    public UserUnaryDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Callers depend on each number's case, so reordering or renumbering these cases silently
        // changes which handler a stored kind reaches.
        switch (kind) {
            case 0:
                // Only kind 0 goes to LikedByScreen, returning keyOf for the given user.
                return LikedByScreen.keyOf((TorleTorUser) value);

            case 1:
                return LikedByComposables.stateChangeHandler((Boolean) value);

            case 2:
                return LikedByComposables.profileClickHandler((TorleTorUser) value);

            case 3:
                return LikedByComposables.messageClickHandler((TorleTorUser) value);

            case 4:
                return LikedByComposables.selectHandler((Boolean) value);

            case 5:
                return LikedByComposables.userClickHandler((TorleTorUser) value);

            case 6:
                return LikedByComposables.followClickHandler((TorleTorUser) value);

            case 7:
                return LikedByComposables.toggleHandler2((Boolean) value);

            case 8:
                return LikedByComposables.blockClickHandler((TorleTorUser) value);

            case 9:
                return LikedByComposables.muteClickHandler((TorleTorUser) value);

            case 10:
                return LikedByComposables.toggleHandler((Boolean) value);

            case 11:
                return LikedByComposables.longClickHandler((TorleTorUser) value);

            // Reached by 12 and by any out-of-range code, and it still requires a TorleTorUser
            // argument.
            default:
                return LikedByComposables.avatarClickHandler((TorleTorUser) value);
        }
    }
}
