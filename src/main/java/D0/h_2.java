/*
 * Forwards onRemembered to each C0_2 entry held in b, removing that entry's observer from the set
 * given to the constructor first; abandon and forget are ignored.
 */
package D0;

import java.util.Set;

import v0.B0_2;
import v0.C0_2;

public final class h_2 implements B0_2 {
    public final Set a;
    public final x0.b_2 b = new x0.b_2(new C0_2[16], 0);

    public h_2(Set set) {
        this.a = set;
    }

    @Override
    public final void onAbandoned() {
    }

    @Override
    public final void onForgotten() {
    }

    @Override
    public final void onRemembered() {
        x0.b_2 vector = this.b;
        Object[] content = vector.a;
        int i = 0;
        // Size is read once, so entries added during the loop are not visited.
        int size = vector.c;
        // Each pending entry leaves the set before it is told it was remembered.
        while (i < size) {
            B0_2 observer = ((C0_2) content[i]).a;
            this.a.remove(observer);
            observer.onRemembered();
            i++;
        }
    }
}
