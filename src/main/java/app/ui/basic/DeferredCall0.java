/*
 * Defers one of two IconWithTextKt measurement calls over the same state, next and fallback values
 * until a no-argument invoke runs; kind 0 selects measureIcon and every other kind
 * measureVerticalText.
 */
package app.ui.basic;

import He.a_2;
import He.n_2;
import d1.p0_2;

public final class DeferredCall0 implements a_2 {
    // Selects the call made by invoke
    public final int kind;
    public final p0_2 state;
    public final n_2 next;
    public final C1.a_2 fallback;

    public DeferredCall0(p0_2 state, n_2 next, C1.a_2 fallback, int kind) {
        this.kind = kind;
        this.state = state;
        this.next = next;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return IconWithTextKt.measureIcon(this.state, this.next, this.fallback);
            }
        }
        return IconWithTextKt.measureVerticalText(this.state, this.next, this.fallback);
    }
}
