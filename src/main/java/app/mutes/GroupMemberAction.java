/*
 * Three-argument function bound to one TruthGroup. Kind 0 treats the first argument as a
 * ListItemScope and calls GroupTitleItemEntry. Any other value treats it as a StackScope and calls
 * GroupDetailsColumn. In both branches the second argument is the compose context and the third is
 * the boxed change flags.
 */
package app.mutes;

import layout.ListItemScope;
import layout.StackScope;

import com.torletor.core.data.models.groups.TruthGroup;

import functions.ThreeArgFunction;

import runtime.ComposeContext;

public final class GroupMemberAction implements ThreeArgFunction {
    // Selects which group composable this shared lambda class renders.
    public final int kind;
    public final TruthGroup group;

    public GroupMemberAction(int kind, TruthGroup truthGroup) {
        this.kind = kind;
        this.group = truthGroup;
    }

    @Override // functions.ThreeArgFunction
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Only 0 has its own case, so kinds such as 1, 5 or -1 all reach GroupDetailsColumn.
        switch (kind) {
            case 0:
                {
                    // Casts happen inside each branch, so a scope of the wrong type throws only
                    // when invoked.
                    ListItemScope teltaViaItem = (ListItemScope) p0;
                    ComposeContext p0_compose = (ComposeContext) p1;
                    int changed = (Integer) p2;
                    return MutedGroupItems.GroupTitleItemEntry(this.group, teltaViaItem, p0_compose, changed);
                }
            default:
                {
                    StackScope stackScope = (StackScope) p0;
                    ComposeContext p0_compose = (ComposeContext) p1;
                    int changed = (Integer) p2;
                    return MutedGroupItems.GroupDetailsColumn(this.group, stackScope, p0_compose, changed);
                }
        }
    }
}
