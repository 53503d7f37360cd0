/*
 * Binds a screen, an argument, a view model and two int values into one two-argument function that
 * enters either the create-group route or the membership route, depending on variant.
 */
package app.group.create;

import functions.Function2;

import compose.ComposeConstants;

import app.common.base.BaseViewModel;

import navigation.AuthRepository;

import runtime.Composer;

import com.torletor.app.features.groups.components.GroupAccessType;

public final class GroupPairAction implements Function2 {
    // selects which call invoke dispatches to
    public final int variant;
    public final ComposeConstants screen;
    public final Object argument;
    public final BaseViewModel viewModel;
    public final int changed;
    public final int defaults;

    /**
     * Constructor order is changed, defaults, then variant as the last int.
     */
    public GroupPairAction(ComposeConstants composeConstants, Object obj, BaseViewModel baseViewModel, int i, int i2, int i3) {
        this.variant = i3;
        this.screen = composeConstants;
        this.argument = obj;
        this.viewModel = baseViewModel;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        switch (i) {
            case 0:
                // Variant 0 expects CreateGroupScreen, AuthRepository and CreateGroupViewModel;
                // any other variant expects GroupMembershipScreen, GroupAccessType and
                // GroupMembershipViewModel, and mismatched captures throw ClassCastException on
                // invoke.
                return CreateGroupScreen.routeEntry((CreateGroupScreen) this.screen, (AuthRepository) this.argument, (CreateGroupViewModel) this.viewModel, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            default:
                return GroupMembershipScreen.renderRouteEntry((GroupMembershipScreen) this.screen, (GroupAccessType) this.argument, (GroupMembershipViewModel) this.viewModel, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
        }
    }
}
