/*
 * Carries an h_2, a k_2 and an a_2 so an int-taking callback can run one of the two LinkableTextKt
 * link handlers with them; kind 0 picks the one with fallback.
 */
package app.ui.basic;

import He.a_2;
import He.k_2;
import q1.h_2;

public final class SwitchFunction1Pair implements k_2 {
    // Selects the call made by invoke
    public final int kind;
    public final h_2 first;
    public final k_2 second;
    public final a_2 third;

    public SwitchFunction1Pair(h_2 first, k_2 second, a_2 third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument is unboxed before the switch, so every kind needs a non-null Integer or a
        // NullPointerException is thrown.
        int value = (Integer)arg;
        switch (this.kind) {
            case 0: {
                return LinkableTextKt.onLinkClickWithFallback(this.first, this.second, this.third, value);
            }
        }
        return LinkableTextKt.onLinkClick(this.first, this.second, this.third, value);
    }
}
