/*
 * Routes a two-argument call to one of seven GroupManageMembersComposables functions chosen by
 * kind. Kinds 1 through 5 expect a Composer and an Integer. Kind 0 and every value outside 0 to 5
 * expect a String and a Boolean instead.
 */
package app.groups.members;

import He.Function2;

import v0.Composer;

public final class ArgDispatch implements Function2 {

    public final int kind;

    public ArgDispatch(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return GroupManageMembersComposables.noopTextToggleTwo((String) obj, (Boolean) obj2);
            case 1:
                return GroupManageMembersComposables.buttonContent((Composer) obj, (Integer) obj2);
            case 2:
                return GroupManageMembersComposables.bottomBarContent((Composer) obj, (Integer) obj2);
            case 3:
                return GroupManageMembersComposables.fabContent((Composer) obj, (Integer) obj2);
            case 4:
                return GroupManageMembersComposables.listContent((Composer) obj, (Integer) obj2);
            case 5:
                return GroupManageMembersComposables.membersContent((Composer) obj, (Integer) obj2);
        }
        // Any kind outside 0 to 5 lands here, so it must be called with a String and a Boolean; a
        // Composer would fail the cast.
        return GroupManageMembersComposables.noopTextToggle((String) obj, (Boolean) obj2);
    }
}
