/*
 * Declares the boolean preference keyed "adjust_first_engagement_fired", false by default, built
 * with no dependencies; defaultSettings in PreferenceKey refers to this class's INSTANCE.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class FirstEngagementFired extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final FirstEngagementFired INSTANCE = new FirstEngagementFired("adjust_first_engagement_fired", false, new BooleanPreference[0]);

    /**
     * Checks only the class, so any FirstEngagementFired equals any other, even if built with
     * other arguments.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirstEngagementFired)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed value, in step with that equality.
     */
    @Override
    public final int hashCode() {
        return -201181649;
    }

    @Override
    public final String toString() {
        return "FirstEngagementFired";
    }

    public FirstEngagementFired(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
