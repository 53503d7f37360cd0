/*
 * Adapts one of two row-style functions to a three-argument o_2 callback, chosen by which
 * constructor built the object. Both paths share the same fields, but handler and extra are stored
 * loosely and cast back in invoke to the types that the matching constructor accepted, so these
 * casts line up with the id.
 */
package app.video.bottomsheet;

import He.a_2;
import He.k_2;
import He.o_2;
import I.y_2;
import app.profile.components2.UserProfileSubHeaderKt;
import v0.Z_2;
import v0.m_2;

public final class PredicateInvoker implements o_2 {
    public final int id;
    public final boolean selected;
    public final a_2 onClick;
    public final boolean enabled;
    /**
     * Typed te.c_2 so that it can hold either the a_2 from the first constructor or the k_2 from
     * the second.
     */
    public final te.c_2 handler;
    public final Object extra;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                return VideoSettingsSheetKt.videoSettingsRow(this.selected, this.onClick, this.enabled, (a_2) this.handler, (a_2) this.extra, (y_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            default:
                // Passes onClick before selected, following the menuItem parameter order rather
                // than the field order.
                return UserProfileSubHeaderKt.menuItem(this.onClick, this.selected, (k_2) this.handler, this.enabled, (Z_2) this.extra, (y_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Fixes the id at 0, so invoke later treats handler and extra as a_2.
     */
    public PredicateInvoker(boolean selected, a_2 onClick, boolean enabled, a_2 handler, a_2 extra) {
        this.id = 0;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.handler = handler;
        this.extra = extra;
    }

    /**
     * Fixes the id at 1, so invoke later casts handler to k_2 and extra to Z_2.
     */
    public PredicateInvoker(a_2 onClick, k_2 handler, Z_2 extra, boolean selected, boolean enabled) {
        this.id = 1;
        this.onClick = onClick;
        this.selected = selected;
        this.handler = handler;
        this.enabled = enabled;
        this.extra = extra;
    }
}
