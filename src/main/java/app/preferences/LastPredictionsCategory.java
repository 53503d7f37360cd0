/*
 * Declares the string preference keyed "last_predictions_category", defaulting to "trending";
 * PreferenceKey.defaultSettings lists this class's own INSTANCE.
 */
package app.preferences;

import app.preferences4.StringPreference;
import app.prefs2.KeyedPreference;

public final class LastPredictionsCategory extends StringPreference implements PreferenceKey, KeyedPreference {
    public static final LastPredictionsCategory INSTANCE = new LastPredictionsCategory("last_predictions_category", "trending");

    /**
     * Any two LastPredictionsCategory objects are equal, since only their class is compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastPredictionsCategory)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, consistent with that equality.
     */
    @Override
    public final int hashCode() {
        return -1561997603;
    }

    @Override
    public final String toString() {
        return "LastPredictionsCategory";
    }

    public LastPredictionsCategory(String name, String defaultValue) {
        super(name, defaultValue);
    }
}
