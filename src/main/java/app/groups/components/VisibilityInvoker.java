/*
 * Captures a group visibility, an I0.t_2 value, a long, a float and two ints. On invoke it passes
 * them, with the Composer and boxed flags, to one of two visibility icon functions picked by kind.
 */
package app.groups.components;

import androidx.compose.runtime.Composer;

import com.torletor.core.data.models.groups.GroupVisibility;

import kotlin.jvm.functions.Function2;

public final class VisibilityInvoker implements Function2 {
    public final int kind;
    public final GroupVisibility visibility;
    public final I0.t_2 scope;
    public final long delay;
    public final float ratio;
    public final int count;
    public final int index;

    public VisibilityInvoker(GroupVisibility visibility, I0.t_2 scope, long delay, float ratio, int count, int index, int kind) {
        this.kind = kind;
        this.visibility = visibility;
        this.scope = scope;
        this.delay = delay;
        this.ratio = ratio;
        this.count = count;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kind 0 calls visibilityIconContent; any other value calls visibilityIconEntry with
        // identical arguments.
        switch (this.kind) {
            case 0:
                Composer c = (Composer) composer;
                // changed is unboxed; a null throws NullPointerException.
                int i = (Integer) changed;
                return GroupVisibilityIconComposables.visibilityIconContent(this.visibility, this.scope, this.delay, this.ratio, this.count, this.index, c, i);
            default:
                Composer c2 = (Composer) composer;
                int i2 = (Integer) changed;
                return GroupVisibilityIconComposables.visibilityIconEntry(this.visibility, this.scope, this.delay, this.ratio, this.count, this.index, c2, i2);
        }
    }
}
