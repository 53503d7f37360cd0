/*
 * Defers one of two actions behind a zero-argument function: resetting the create-group screen
 * state or checking group ownership.
 */
package app.group.create;

import functions.Function0;

import com.torletor.core.data.models.groups.GroupRelationship;

public final class GroupSupplier implements Function0 {
    // selects which call invoke dispatches to
    public final int variant;
    /**
     * Cast only on invoke: it must be a CreateGroupViewModel for variant 0 and a GroupRelationship
     * otherwise.
     */
    public final Object target;

    public GroupSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                return CreateGroupScreen.resetScreenState((CreateGroupViewModel) obj);
            default:
                return GroupMembershipScreen.isGroupOwner((GroupRelationship) obj);
        }
    }
}
