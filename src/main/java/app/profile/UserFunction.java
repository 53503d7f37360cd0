/*
 * Binds a loaded profile, the user model and a NavHandler, so that given only the composer and
 * change flags it renders the profile banner through UserProfileScreenHost.showProfileBanner. The
 * constructor takes the handler before the user, but the call passes the user first.
 */
package app.profile;

import functions.Function2;

import com.torletor.core.data.models.TorleTorUser;

import routing.NavHandler;

import runtime.Composer;

public final class UserFunction implements Function2 {
    public final UserProfileState.Profile source;
    public final TorleTorUser user;
    public final NavHandler callback;

    
    public UserFunction(UserProfileState.Profile profile, NavHandler navHandler, TorleTorUser torleTorUser) {
        this.source = profile;
        this.user = torleTorUser;
        this.callback = navHandler;
    }
    @Override // functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = (Integer) changed;
        return UserProfileScreenHost.showProfileBanner(this.source, this.user, this.callback, $composer, $changed);
    }
}
