/*
 * Declares the boolean preference keyed "show_retruths", true by default, built with an empty
 * dependency array and shared through INSTANCE.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class ShowReTruths extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final ShowReTruths INSTANCE = new ShowReTruths("show_retruths", true, new BooleanPreference[0]);

    /**
     * Compares by class only, so any two ShowReTruths objects are equal and a HashSet keeps just
     * one of them.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowReTruths)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, consistent with that equality.
     */
    @Override
    public final int hashCode() {
        return 760893383;
    }

    @Override
    public final String toString() {
        return "ShowReTruths";
    }

    public ShowReTruths(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
