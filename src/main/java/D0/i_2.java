/*
 * Restricts a mutable map to r0_2 keys and c1_2 values: lookups and removals with any other key
 * type answer as for an absent key instead of casting, and build() hands out a cached j_2 until
 * the root node changes.
 */
package D0;

import v0.c1_2;
import v0.r0_2;

public final class i_2 extends A0.e_2 {
    public j_2 g;

    public i_2(A0.c_2 map) {
        super(map);
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (obj instanceof r0_2) {
            return super.containsKey((r0_2) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof c1_2) {
            return super.containsValue((c1_2) obj);
        }
        return false;
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof r0_2)) {
            return null;
        }
        return (c1_2) super.get((r0_2) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof r0_2)) {
            return obj2;
        }
        // The default is cast to c1_2, so a non-null default of another type throws even when the
        // key is missing.
        return (c1_2) super.getOrDefault((r0_2) obj, (c1_2) obj2);
    }

    @Override
    public final Object remove(Object obj) {
        if (!(obj instanceof r0_2)) {
            return null;
        }
        return (c1_2) super.remove((r0_2) obj);
    }

    // Reuses the last built map while the root node is unchanged.
    @Override
    public final j_2 build() {
        j_2 snapshot = this.g;
        A0.n_2 node = this.c;
        // Reference comparison: any edit that produced a new root replaces b and builds a new j_2
        // from c and c().
        if (node != snapshot.a) {
            this.b = new C0.b_2();
            snapshot = new j_2(this.c, c());
        }
        this.g = snapshot;
        return snapshot;
    }
}
