/*
 * Declares the boolean preference keyed "only_show_truths_from_groups_i_joined", false by default,
 * with an empty dependency array, shared through INSTANCE.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class OnlyShowTruthsFromGroupsIJoined extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final OnlyShowTruthsFromGroupsIJoined INSTANCE = new OnlyShowTruthsFromGroupsIJoined("only_show_truths_from_groups_i_joined", false, new BooleanPreference[0]);

    /**
     * Any two OnlyShowTruthsFromGroupsIJoined objects are equal, since the check stops at their
     * class, so a HashSet keeps only one.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnlyShowTruthsFromGroupsIJoined)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash is what equal objects need here.
     */
    @Override
    public final int hashCode() {
        return -1734183692;
    }

    @Override
    public final String toString() {
        return "OnlyShowTruthsFromGroupsIJoined";
    }

    public OnlyShowTruthsFromGroupsIJoined(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
