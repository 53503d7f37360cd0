/*
 * Deferred supplier of one of two values tied to a ModuleOwner's holder: index 0 builds the "not
 * fully supported" warning annotations, and any other index returns holder.e.e(). Nothing is
 * cached, so each invoke repeats the work, and a non-empty warning list is wrapped in a new Ye.i_2
 * every time.
 */
package builtins;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class WarningListProvider implements Function0 {
    /**
     * Only 0 is special: 1, negative values and all other values take the holder path.
     */
    public final int index;
    public final ModuleOwner owner;

    public WarningListProvider(ModuleOwner moduleOwner, int i) {
        this.index = i;
        this.owner = moduleOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return createWarningAnnotations();
            default:
                return resolveFromHolder();
        }
    }

    // Wraps the "not fully supported" warning; an empty list yields the shared empty value.
    private Object createWarningAnnotations() {
        List list = k0.a_2.y(Ye.e_2.a(this.owner.holder.e, "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version", "", "WARNING"));
        return list.isEmpty() ? Ye.g_2.a : new Ye.i_2(list, 0);
    }

    private Object resolveFromHolder() {
        return this.owner.holder.e.e();
    }
}
