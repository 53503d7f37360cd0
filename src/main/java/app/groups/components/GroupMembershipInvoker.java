/*
 * Defers rendering of one group member row. It captures the settings owner, the membership, a
 * label, the relationship, two callbacks, an I0.t_2 value and two ints. When invoked with a
 * Composer and boxed change flags, it passes all of these unchanged to the full row or the compact
 * row, depending on kind.
 */
package app.groups.components;

import androidx.compose.runtime.Composer;

import com.torletor.core.data.models.groups.GroupMembership;
import com.torletor.core.data.models.groups.GroupRelationship;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GroupMembershipInvoker implements Function2 {
    /**
     * Supplied by the caller; 0 selects groupMemberRow, any other value selects
     * groupMemberRowCompact.
     */
    public final int kind;
    public final GroupMemberRowSettings owner;
    public final GroupMembership membership;
    public final String label;
    public final GroupRelationship relationship;
    public final Function0 action;
    public final Function1 callback;
    public final I0.t_2 scope;
    public final int width;
    public final int height;

    /**
     * Fields are copied one to one; nothing is validated, so nulls reach the row functions as
     * given.
     */
    public GroupMembershipInvoker(GroupMemberRowSettings owner, GroupMembership membership, String label, GroupRelationship relationship, Function0 action, Function1 callback, I0.t_2 scope, int width, int height, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.membership = membership;
        this.label = label;
        this.relationship = relationship;
        this.action = action;
        this.callback = callback;
        this.scope = scope;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches pass the same ten captured values in the same order. Adding a variant
        // means adding a case and a matching kind value at the call site.
        switch (this.kind) {
            case 0:
                Composer c = (Composer) composer;
                // The Integer cast unboxes changed; a null throws NullPointerException.
                int i = (Integer) changed;
                return GroupMemberRowKt.groupMemberRow(this.owner, this.membership, this.label, this.relationship, this.action, this.callback, this.scope, this.width, this.height, c, i);
            default:
                Composer c2 = (Composer) composer;
                int i2 = (Integer) changed;
                return GroupMemberRowKt.groupMemberRowCompact(this.owner, this.membership, this.label, this.relationship, this.action, this.callback, this.scope, this.width, this.height, c2, i2);
        }
    }
}
