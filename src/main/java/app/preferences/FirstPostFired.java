/*
 * Declares the boolean preference stored under "adjust_first_post_fired", false by default, with
 * no dependencies; this class's INSTANCE appears in PreferenceKey.defaultSettings.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class FirstPostFired extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final FirstPostFired INSTANCE = new FirstPostFired("adjust_first_post_fired", false, new BooleanPreference[0]);

    /**
     * Equality looks at the class alone, so a set keeps at most one FirstPostFired object.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirstPostFired)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed, consistent with the class-only equals.
     */
    @Override
    public final int hashCode() {
        return 921418350;
    }

    @Override
    public final String toString() {
        return "FirstPostFired";
    }

    public FirstPostFired(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
