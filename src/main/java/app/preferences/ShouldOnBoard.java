/*
 * Declares the boolean preference keyed "should_onboard", false by default, with no dependencies,
 * marked with AppPreferenceKey and exposed through INSTANCE.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.AppPreferenceKey;

public final class ShouldOnBoard extends BooleanPreference implements PreferenceKey, AppPreferenceKey {
    public static final ShouldOnBoard INSTANCE = new ShouldOnBoard("should_onboard", false, new BooleanPreference[0]);

    /**
     * The class alone decides equality, so every ShouldOnBoard object equals every other, whatever
     * it was built with.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShouldOnBoard)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed number keeps the hash consistent with that.
     */
    @Override
    public final int hashCode() {
        return -719042598;
    }

    @Override
    public final String toString() {
        return "ShouldOnBoard";
    }

    public ShouldOnBoard(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
