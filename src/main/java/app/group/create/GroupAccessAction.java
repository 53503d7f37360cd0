/*
 * Wraps two composable entry points of GroupMembershipScreen in one two-argument function object,
 * so a caller can hand over the captured access type, visibility, two callbacks and float state
 * and pick the target by variant.
 */
package app.group.create;

import functions.Function0;

import functions.Function2;

import com.torletor.app.features.groups.components.GroupAccessType;

import com.torletor.core.data.models.groups.GroupVisibility;

import runtime.FloatState;

import runtime.Composer;

public final class GroupAccessAction implements Function2 {
    // selects which call invoke dispatches to
    public final int variant;
    public final GroupAccessType accessType;
    public final GroupVisibility visibility;
    public final Function0 callback;
    public final Function0 updateCallback;
    public final FloatState state;

    public GroupAccessAction(GroupAccessType groupAccessType, GroupVisibility groupVisibility, Function0 function0, Function0 function02, FloatState floatState, int i) {
        this.variant = i;
        this.accessType = groupAccessType;
        this.visibility = groupVisibility;
        this.callback = function0;
        this.updateCallback = function02;
        this.state = floatState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass the same five captured fields and differ only in target: 0 selects
        // renderAccessOptionsEntry, and every other value, for example 1 or -1, selects
        // renderSurfaceEntry.
        int i = this.variant;
        switch (i) {
            case 0:
                // The two invoke arguments are cast to Composer and Integer, so arguments of other
                // types throw ClassCastException.
                return GroupMembershipScreen.renderAccessOptionsEntry(this.accessType, this.visibility, this.callback, this.updateCallback, this.state, (Composer) obj, (Integer) obj2);
            default:
                return GroupMembershipScreen.renderSurfaceEntry(this.accessType, this.visibility, this.callback, this.updateCallback, this.state, (Composer) obj, (Integer) obj2);
        }
    }
}
