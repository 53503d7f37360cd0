/*
 * Declares the string preference keyed "recent_prediction_searches", null by default;
 * PreferenceKey.defaultSettings lists this class's own INSTANCE rather than a TruthPrefKey one.
 */
package app.preferences;

import app.preferences4.StringPreference;
import app.prefs2.KeyedPreference;

public final class RecentPredictionSearches extends StringPreference implements PreferenceKey, KeyedPreference {
    public static final RecentPredictionSearches INSTANCE = new RecentPredictionSearches("recent_prediction_searches", null);

    /**
     * Equality checks the class alone, so any two RecentPredictionSearches objects are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentPredictionSearches)) {
            return false;
        }
        return true;
    }

    /**
     * A constant keeps the hash consistent with that.
     */
    @Override
    public final int hashCode() {
        return -1120399505;
    }

    @Override
    public final String toString() {
        return "RecentPredictionSearches";
    }

    public RecentPredictionSearches(String name, String defaultValue) {
        super(name, defaultValue);
    }
}
