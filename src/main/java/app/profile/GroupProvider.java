/*
 * A Function0 that stores three untyped values and, on invoke, casts them according to kind and
 * calls one helper: tab selection, reporting, joining a group, dismissing a group mute or
 * confirming it. Which field holds which value varies by kind, so each value must be stored in the
 * slot that its case reads.
 */
package app.profile;

import functions.Function0;

import functions.Function1;

import functions.Function2;

import tabactions.TabActionFactory;

import focus.FocusManager;

import com.torletor.core.data.models.TorleTorUser;

import com.torletor.core.data.models.groups.TruthGroup;

import routing.NavHandler;

import java.util.List;

import runtime.ComposeThemeState;

public final class GroupProvider implements Function0 {
    public final int kind;
    public final Object group;
    public final Object provider;
    public final Object action;

    
    /**
     * Fixes kind to 2 and stores the callback in action and the finish callback in provider,
     * matching the order in which joinGroup's case reads them.
     */
    public GroupProvider(Function1 callback, TruthGroup truthGroup, Function0 onFinish) {
        this.kind = 2;
        this.action = callback;
        this.group = truthGroup;
        this.provider = onFinish;
    }
    public GroupProvider(Object group, int i, Object provider, Object action) {
        this.kind = i;
        this.group = group;
        this.provider = provider;
        this.action = action;
    }
    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UserProfileScreenHost.selectTabItem((TabActionFactory) this.group, (List) this.provider, (Function1) this.action);
            case 1:
                return UserProfileScreenHost.reportAction((UserProfileState.Profile) this.group, (NavHandler) this.provider, (TorleTorUser) this.action);
            case 2: {
                TruthGroup groupInfo = (TruthGroup) this.group;
                return UserProfileScreenHost.joinGroup((Function0) this.provider, (Function1) this.action, groupInfo);
            }
            case 3:
                return UserProfileSearchScreenKt.dismissMuteGroupEntry((FocusManager) this.group, (Function2) this.provider, (NavHandler) this.action);
            // Kind 4 and above land here. In this case the group is read from provider, not from
            // group, and the Function2 comes from group.
            default: {
                TruthGroup groupInfo = (TruthGroup) this.provider;
                return UserProfileSearchScreenKt.confirmMuteGroupEntry((Function2) this.group, groupInfo, (ComposeThemeState) this.action);
            }
        }
    }
}
