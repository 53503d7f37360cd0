/*
 * Declares the string preference keyed "recent_group_searches", with null as its default, shared
 * through INSTANCE.
 */
package app.preferences;

import app.preferences4.StringPreference;
import app.prefs2.KeyedPreference;

public final class RecentGroupSearches extends StringPreference implements PreferenceKey, KeyedPreference {
    public static final RecentGroupSearches INSTANCE = new RecentGroupSearches("recent_group_searches", null);

    /**
     * Compares only the class, so every RecentGroupSearches equals every other, including one
     * built with a different key.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentGroupSearches)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash agrees with that equality.
     */
    @Override
    public final int hashCode() {
        return 298016843;
    }

    @Override
    public final String toString() {
        return "RecentGroupSearches";
    }

    public RecentGroupSearches(String name, String defaultValue) {
        super(name, defaultValue);
    }
}
