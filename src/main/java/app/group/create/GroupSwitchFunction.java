/*
 * Writes saved state for either the create or the update continuation of GroupMembershipViewModel,
 * chosen by variant.
 */
package app.group.create;

import functions.Function1;

import navigation.SavedStateWriter;

public final class GroupSwitchFunction implements Function1 {
    // selects which call invoke dispatches to
    public final int variant;

    public GroupSwitchFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // The cast precedes the switch, so an argument that is not a SavedStateWriter throws for
        // both variants; 0 selects create, anything else update.
        SavedStateWriter savedStateWriter = (SavedStateWriter) obj;
        switch (i) {
            case 0:
                return GroupMembershipViewModel.CreateGroupContinuation.writeState(savedStateWriter);
            default:
                return GroupMembershipViewModel.UpdateGroupContinuation.writeState(savedStateWriter);
        }
    }
}
