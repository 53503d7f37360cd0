/*
 * Adapts a navigation handler into a one-argument callback. The argument is cast to the user model
 * and passed with the handler to GroupPendingMembersScreen.navigateToProfileEntry; any other
 * argument type throws.
 */
package app.features.pendingmembers;

import functions.Function1;

import com.torletor.core.data.models.TorleTorUser;

import routing.NavHandler;

public final class UserActionFunction implements Function1 {
    public final NavHandler action;

    
    public UserActionFunction(NavHandler navHandler) {
        this.action = navHandler;
    }
    @Override // functions.Function1
    public final Object invoke(Object value) {
        TorleTorUser it = (TorleTorUser) value;
        return GroupPendingMembersScreen.navigateToProfileEntry(it, this.action);
    }
}
