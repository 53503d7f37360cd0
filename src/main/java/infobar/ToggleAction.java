/*
 * When invoked with a composer, calls InfoBarKt.infoBarHost with the stored enabled flag, the
 * stored defaults and a changed value of b_2.I(1).
 */
package infobar;

import He.n_2;

import te.v_2;

import v0.b_2;
import v0.m_2;

public final class ToggleAction implements n_2 {

    public final boolean enabled;

    public final int defaults;

    public final int variant;

    /**
     * The first argument is not stored.
     */
    public ToggleAction(int ignored, int defaults, int variant, boolean enabled) {
        this.variant = variant;
        this.enabled = enabled;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        int i = this.variant;
        m_2 composer = (m_2) obj;
        ((Integer) flags).intValue();
        // Both branches make the same call, so variant does not change the outcome; the incoming
        // flags are unboxed and dropped.
        switch (i) {
            case 0: {
                int changed = b_2.I(1);
                InfoBarKt.infoBarHost(this.enabled, composer, changed, this.defaults);
                break;
            }
            default: {
                int changed = b_2.I(1);
                InfoBarKt.infoBarHost(this.enabled, composer, changed, this.defaults);
                break;
            }
        }
        return v_2.a;
    }
}
