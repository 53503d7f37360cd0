/*
 * A three-argument composable lambda whose constructor picks the target: the first sets kind 0 for
 * MenuItem2.dropdownMenuItem, and the second sets kind 1 for GroupNonMemberSheetKt.groupCard.
 * visibility and members are typed Object because they hold different types for each kind, and
 * invoke casts them back along with the scope, Composer and int arguments.
 */
package app.ui.basic;

import functions.Function3;
import graphics.ColorAlphaUtils;
import layout.BoxScope;
import layout.ListItemScope;
import runtime.Composer;

import com.torletor.core.data.models.groups.GroupVisibility;

import java.util.Set;

import app.groups.report.GroupNonMemberSheetKt;

public final class ThreeArgDispatch implements Function3 {
    public final int kind;
    public final String groupName;
    public final int position;
    /**
     * An e_2 for kind 0, a GroupVisibility for kind 1.
     */
    public final Object visibility;
    /**
     * A ColorAlphaUtils for kind 0, a Set for kind 1.
     */
    public final Object members;

    public ThreeArgDispatch(final androidx.compose.ui.graphics.vector.e_2 visibility, final String groupName, final int position, final ColorAlphaUtils members) {
        this.kind = 0;
        this.visibility = visibility;
        this.groupName = groupName;
        this.position = position;
        this.members = members;
    }

    public ThreeArgDispatch(final String groupName, final int position, final GroupVisibility visibility, final Set members) {
        this.kind = 1;
        this.groupName = groupName;
        this.position = position;
        this.visibility = visibility;
        this.members = members;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // The first argument must be a ListItemScope for kind 0 and a BoxScope for kind 1.
        switch (this.kind) {
            case 0: {
                return MenuItem2.dropdownMenuItem((androidx.compose.ui.graphics.vector.e_2)this.visibility, this.groupName, this.position, (ColorAlphaUtils)this.members, (ListItemScope)o, (Composer)o2, (int)o3);
            }
            default: {
                return GroupNonMemberSheetKt.groupCard(this.groupName, this.position, (GroupVisibility)this.visibility, (Set)this.members, (BoxScope)o, (Composer)o2, (int)o3);
            }
        }
    }
}
