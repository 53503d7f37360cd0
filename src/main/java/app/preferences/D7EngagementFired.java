/*
 * Declares the boolean preference keyed "adjust_d7_engagement_fired", false by default, with no
 * dependencies; PreferenceKey.defaultSettings lists this class's own INSTANCE.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class D7EngagementFired extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final D7EngagementFired INSTANCE = new D7EngagementFired("adjust_d7_engagement_fired", false, new BooleanPreference[0]);

    /**
     * Equality depends only on the class, so every D7EngagementFired object equals INSTANCE
     * whatever its arguments.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof D7EngagementFired)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash, consistent with that equality.
     */
    @Override
    public final int hashCode() {
        return 1087675916;
    }

    @Override
    public final String toString() {
        return "D7EngagementFired";
    }

    public D7EngagementFired(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
