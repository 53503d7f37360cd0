/*
 * Defers one of three navigation actions for a stored user until it is invoked with no arguments,
 * always passing the stored NavHandler along. Kind 0 calls ChatDetailsKt.openUserProfile, kind 1
 * calls navigateToUserDetails, and any other value calls onMessageClick, the last two on
 * UserProfileSubHeaderKt.
 */
package app.chatdetails;

import He.Function0;

import com.torletor.core.data.models.TorleTorUser;

import navigation.NavHandler;

import app.profile.components2.UserProfileSubHeaderKt;

public final class UserTask implements Function0 {
    public final int kind;
    public final TorleTorUser user;
    public final NavHandler provider;

    /**
     * Defaults kind to 1, so this constructor always produces the navigateToUserDetails action.
     */
    public UserTask(TorleTorUser user, NavHandler provider) {
        kind = 1;
        this.user = user;
        this.provider = provider;
    }

    public UserTask(TorleTorUser user, NavHandler provider, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    NavHandler provider = this.provider;
                    return ChatDetailsKt.openUserProfile(user, provider);
                }
            case 1:
                return UserProfileSubHeaderKt.navigateToUserDetails(user, this.provider);
            default:
                {
                    NavHandler provider = this.provider;
                    return UserProfileSubHeaderKt.onMessageClick(user, provider);
                }
        }
    }
}
