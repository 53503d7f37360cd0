/*
 * Alignment holder where every instance equals every other, all share one fixed hash and print as
 * None; NONE holds the j_2.e alignment.
 */
package app.ui.textfield;

import I.g_2;
import I.j_2;

public final class NoneAlignment extends app.ui.textfield.AlignmentHolder {
    public static final app.ui.textfield.NoneAlignment NONE;

    static {
        NONE = new app.ui.textfield.NoneAlignment(j_2.e);
    }

    public NoneAlignment(g_2 alignment) {
        super(alignment);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality ignores the held alignment, so instances built with different values still
        // compare equal.
        return this == other || other instanceof app.ui.textfield.NoneAlignment;
    }

    @Override
    public final int hashCode() {
        return -453858823;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
