/*
 * Four-argument function that captures a NavHandler and two one-argument callbacks and renders one
 * muted list entry per call. Both branches pass the three captured values first and in the same
 * order. They then pass the entity, its relationship, the compose context and the change flags to
 * MutesScreens.showUserItem or MutesScreens.showGroupItem.
 */
package app.mutes;

import com.torletor.core.data.models.TorleTorUser;
import com.torletor.core.data.models.UserRelationship;
import com.torletor.core.data.models.groups.GroupRelationship;
import com.torletor.core.data.models.groups.TruthGroup;

import navigation.NavHandler;

import functions.FourArgFunction;
import functions.OneArgFunction;

import runtime.ComposeContext;

public final class UserGroupRelationInvoker implements FourArgFunction {
    // 0 renders a muted user item, anything else a muted group item.
    public final int kind;
    public final NavHandler resolver;
    public final OneArgFunction primaryCallback;
    public final OneArgFunction secondaryCallback;

    /**
     * kind is the last constructor argument. The two callbacks keep the order primaryCallback then
     * secondaryCallback in both branches, so what each one does is fixed by showUserItem and
     * showGroupItem.
     */
    public UserGroupRelationInvoker(NavHandler navHandler, OneArgFunction function1, OneArgFunction function12, int kind) {
        this.kind = kind;
        this.resolver = navHandler;
        this.primaryCallback = function1;
        this.secondaryCallback = function12;
    }

    @Override // functions.FourArgFunction
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                {
                    // p0 and p1 must be a TorleTorUser and a UserRelationship; passing a group
                    // pair to kind 0 throws ClassCastException.
                    TorleTorUser torleTorUser = (TorleTorUser) p0;
                    UserRelationship userRelationship = (UserRelationship) p1;
                    ComposeContext p2_compose = (ComposeContext) p2;
                    // p3 must be a non-null Integer, or unboxing throws NullPointerException.
                    int changed = (Integer) p3;
                    return MutesScreens.showUserItem(this.resolver, this.primaryCallback, this.secondaryCallback, torleTorUser, userRelationship, p2_compose, changed);
                }
            default:
                {
                    // Here p0 and p1 must be a TruthGroup and a GroupRelationship; a user pair
                    // throws ClassCastException.
                    TruthGroup truthGroup = (TruthGroup) p0;
                    GroupRelationship groupRelationship = (GroupRelationship) p1;
                    ComposeContext p2_compose = (ComposeContext) p2;
                    int changed = (Integer) p3;
                    return MutesScreens.showGroupItem(this.resolver, this.primaryCallback, this.secondaryCallback, truthGroup, groupRelationship, p2_compose, changed);
                }
        }
    }
}
