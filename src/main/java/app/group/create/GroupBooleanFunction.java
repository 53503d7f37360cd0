/*
 * Routes a Boolean value to one of seven selection handlers of GroupMembershipScreen, each given
 * the same captured Function1 callback, with the handler picked by variant.
 */
package app.group.create;

import functions.Function1;

public final class GroupBooleanFunction implements Function1 {
    // selects which call invoke dispatches to
    public final int variant;
    public final Function1 callback;

    public GroupBooleanFunction(Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing happens before the switch, so a null argument throws NullPointerException and a
        // non-Boolean throws ClassCastException for every variant.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int i = this.variant;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                return GroupMembershipScreen.selectCreateMembersOnly(function1, booleanValue);
            case 1:
                return GroupMembershipScreen.selectMembersOnly(function1, booleanValue);
            case 2:
                return GroupMembershipScreen.selectEveryone(function1, booleanValue);
            case 3:
                return GroupMembershipScreen.selectApprovalRequired(function1, booleanValue);
            case 4:
                return GroupMembershipScreen.selectEveryoneOption(function1, booleanValue);
            case 5:
                return GroupMembershipScreen.selectCreateEveryone(function1, booleanValue);
            // Variant 6 and any value outside 0 to 5, such as 7 or -1, land here.
            default:
                return GroupMembershipScreen.selectCreateApprovalRequired(function1, booleanValue);
        }
    }
}
