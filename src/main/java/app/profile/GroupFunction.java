/*
 * A Function3 with two untyped captured values whose types depend on kind. Kind 0 reads them as a
 * tab-action factory and a list and renders tabs in a BoxScope. Any other kind reads them as a
 * loaded profile and a NavHandler and renders the profile header in a ListItemScope. Values that
 * do not match the kind throw on invoke.
 */
package app.profile;

import functions.Function3;

import layout.BoxScope;

import layout.ListItemScope;

import tabactions.TabActionFactory;

import java.util.List;

import runtime.Composer;

import routing.NavHandler;

public final class GroupFunction implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;

    
    public GroupFunction(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }
    @Override // functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return UserProfileScreenHost.showTabs((TabActionFactory) this.first, (List) this.second, (BoxScope) scope, (Composer) composer, (Integer) changed);
            default:
                return UserProfileScreenHost.showProfileHeader((UserProfileState.Profile) this.first, (NavHandler) this.second, (ListItemScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
