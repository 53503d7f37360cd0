/*
 * Alignment holder that pairs the fixed j_2.b alignment with a custom view; since every instance
 * carries that same constant, equality, hashing and the text form vary only with the view.
 */
package app.ui.textfield;

import D0.e_2;

import I.c_2;
import I.g_2;
import I.j_2;

public final class CustomAlignment extends app.ui.textfield.AlignmentHolder {
    public final e_2 customView;

    public CustomAlignment(e_2 customView) {
        super(j_2.b);
        this.customView = customView;
    }

    @Override
    public final g_2 getAlignment() {
        // Returns the constant directly rather than the stored field, which the constructor also
        // sets to j_2.b.
        return j_2.b;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof app.ui.textfield.CustomAlignment) {
                app.ui.textfield.CustomAlignment that = (app.ui.textfield.CustomAlignment) other;
                // Both sides always carry the same fixed alignment.
                c_2 alignment = j_2.b;
                if (alignment.equals(alignment) && customView.equals(that.customView)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash follows the 31-multiplier rule, so equal views give equal hashes; a null customView
        // makes this and equals throw NullPointerException.
        int result = j_2.b.hashCode();
        return result * 31 + customView.hashCode();
    }

    @Override
    public final String toString() {
        return "Custom(alignment=" + j_2.b + ", customView=" + customView + ')';
    }
}
