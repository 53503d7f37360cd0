/*
 * Packs three untyped captures plus a changed value into one two-argument function; variants 0 and
 * 1 call selection composables of GroupMembershipScreen, and any other variant renders
 * CreateGroupLayout content.
 */
package app.group.create;

import functions.Function1;

import functions.Function3;

import layout.PaddingValues;

import ui.PlacementScope;

import com.torletor.core.data.models.groups.GroupVisibility;

import runtime.Composer;

public final class GroupCreateAction implements functions.Function2 {
    // selects which call invoke dispatches to
    public final int variant;
    /**
     * The three Object fields are cast only inside invoke, so their runtime types must match the
     * variant: GroupMembershipScreen, GroupVisibility and Function1 for 0 and 1, and Function3,
     * PaddingValues and PlacementScope otherwise.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * The fourth argument becomes changed and the fifth becomes variant.
     */
    public GroupCreateAction(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        switch (i) {
            case 0:
                return GroupMembershipScreen.renderCreateSelectionEntry((GroupMembershipScreen) this.first, (GroupVisibility) this.second, (Function1) this.third, this.changed, (Composer) obj, (Integer) obj2);
            case 1:
                return GroupMembershipScreen.renderPrivateSelectionHost((GroupMembershipScreen) this.first, (GroupVisibility) this.second, (Function1) this.third, this.changed, (Composer) obj, (Integer) obj2);
            default:
                return com.torletor.app.features.groups.create.CreateGroupLayout.renderContent((Function3) this.first, (PaddingValues) this.second, (PlacementScope) this.third, this.changed, (Composer) obj, (Integer) obj2);
        }
    }
}
