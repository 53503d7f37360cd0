/*
 * Captures a group, two Function1 callbacks, an expanded flag, an I0.t_2 value and two ints. On
 * invoke it forwards all of them, with the Composer and the changed flags, to one of two group
 * tile functions picked by kind.
 */
package app.groups.components;

import androidx.compose.runtime.Composer;

import com.torletor.core.data.models.groups.TruthGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GroupInvoker implements Function2 {
    public final int kind;
    public final TruthGroup group;
    public final Function1 first;
    public final Function1 second;
    public final boolean expanded;
    public final I0.t_2 scope;
    public final int pageSize;
    public final int offset;

    public GroupInvoker(TruthGroup group, Function1 first, Function1 second, boolean expanded, I0.t_2 scope, int pageSize, int offset, int kind) {
        this.kind = kind;
        this.group = group;
        this.first = first;
        this.second = second;
        this.expanded = expanded;
        this.scope = scope;
        this.pageSize = pageSize;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kind 0 calls expandableGroupTileWrapper; every other value calls
        // groupTileWithDefaultsBridge with identical arguments.
        switch (this.kind) {
            case 0:
                Composer c = (Composer) composer;
                // changed arrives boxed and is auto-unboxed, so a null value throws
                // NullPointerException.
                int i = (Integer) changed;
                return GroupTileKt.expandableGroupTileWrapper(this.group, this.first, this.second, this.expanded, this.scope, this.pageSize, this.offset, c, i);
            default:
                Composer c2 = (Composer) composer;
                int i2 = (Integer) changed;
                // Same argument order as the kind 0 branch; only the target function differs.
                return GroupTileKt.groupTileWithDefaultsBridge(this.group, this.first, this.second, this.expanded, this.scope, this.pageSize, this.offset, c2, i2);
        }
    }
}
