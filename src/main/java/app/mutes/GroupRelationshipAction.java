/*
 * Two-argument function that captures a group, its relationship, a one-argument callback, a
 * no-argument action and int flags. It forwards all five, with the compose context and change
 * flags, to a MutedGroupItems composable. Kind 0 calls MutedGroupRow and any other kind calls
 * MutedGroupRowActions, and both receive the same arguments in the same order.
 */
package app.mutes;

import com.torletor.core.data.models.groups.GroupRelationship;
import com.torletor.core.data.models.groups.TruthGroup;

import functions.NoArgFunction;
import functions.OneArgFunction;
import functions.TwoArgFunction;

import runtime.ComposeContext;

public final class GroupRelationshipAction implements TwoArgFunction {
    // Selects which muted-group composable this shared lambda class renders.
    public final int kind;
    public final TruthGroup group;
    public final GroupRelationship relationship;
    public final OneArgFunction callback;
    public final NoArgFunction action;
    /**
     * flags is passed unchanged as the int argument just before the compose context; nothing in
     * this class reads it.
     */
    public final int flags;

    /**
     * kind comes last in the constructor's parameters but is stored first, so callers must pass it
     * last.
     */
    public GroupRelationshipAction(
        TruthGroup truthGroup,
        GroupRelationship groupRelationship,
        OneArgFunction function1,
        NoArgFunction function0,
        int flags,
        int kind) {
        this.kind = kind;
        this.group = truthGroup;
        this.relationship = groupRelationship;
        this.callback = function1;
        this.action = function0;
        this.flags = flags;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object p0, Object p1) {
        // Both branches cast the same way, so kind only changes which function runs; p1 must be a
        // non-null Integer or unboxing throws.
        switch (kind) {
            case 0:
                {
                    ComposeContext p0_compose = (ComposeContext) p0;
                    int changed = (Integer) p1;
                    return MutedGroupItems.MutedGroupRow(this.group, this.relationship, this.callback, this.action, this.flags, p0_compose, changed);
                }
            default:
                {
                    ComposeContext p0_compose = (ComposeContext) p0;
                    int changed = (Integer) p1;
                    return MutedGroupItems.MutedGroupRowActions(this.group, this.relationship, this.callback, this.action, this.flags, p0_compose, changed);
                }
        }
    }
}
