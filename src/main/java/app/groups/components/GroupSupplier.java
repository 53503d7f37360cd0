/*
 * Binds a Function1 callback and a group, so that a zero-argument callback can run one group
 * action later. kind picks which of seven helpers receives the pair.
 */
package app.groups.components;

import com.torletor.app.features.groups.components.SuggestedGroupKt;
import com.torletor.core.data.models.groups.TruthGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GroupSupplier implements Function0 {
    public final int kind;
    public final Function1 source;
    public final TruthGroup group;

    /**
     * source first, group second.
     */
    public GroupSupplier(Function1 source, TruthGroup group, int kind) {
        this.kind = kind;
        this.source = source;
        this.group = group;
    }

    /**
     * Fills the same fields as the other constructor with the parameters in the opposite order.
     * Either constructor gives the same behaviour for the same kind.
     */
    public GroupSupplier(TruthGroup truthGroup, Function1 function1, int i) {
        this.kind = i;
        this.group = truthGroup;
        this.source = function1;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 5 map to their own helpers. Any other value, negatives included, falls
        // through to SuggestedGroupKt.onGroupAction.
        switch (this.kind) {
            case 0:
                return GroupActionsBarKt.invokeWithGroup(source, this.group);
            case 1:
                return GroupActionsBarKt.joinGroupAction(source, this.group);
            case 2:
                return GroupActionsBarKt.turnOffNotificationsAction(source, this.group);
            case 3:
                return GroupActionsBarKt.onManageGroupAction(source, this.group);
            case 4: {
                // Read into a local before the call; it is the same group passed in the other
                // branches.
                TruthGroup group = this.group;
                return GroupTileKt.groupClickBridge(source, group);
            }
            case 5: {
                TruthGroup group = this.group;
                return GroupTileKt.groupIdClickBridge(source, group);
            }
            default:
                return SuggestedGroupKt.onGroupAction(source, this.group);
        }
    }
}
