/*
 * Declares the boolean preference keyed "adjust_first_follow_fired", false by default, with an
 * empty dependency array; PreferenceKey.defaultSettings lists this INSTANCE.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class FirstFollowFired extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final FirstFollowFired INSTANCE = new FirstFollowFired("adjust_first_follow_fired", false, new BooleanPreference[0]);

    /**
     * Any two FirstFollowFired objects are equal, since the test stops at the class.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirstFollowFired)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash matches that class-based equality.
     */
    @Override
    public final int hashCode() {
        return -1687631363;
    }

    @Override
    public final String toString() {
        return "FirstFollowFired";
    }

    public FirstFollowFired(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
