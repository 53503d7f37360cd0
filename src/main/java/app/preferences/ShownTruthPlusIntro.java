/*
 * Declares the long preference keyed "shown_truth_plus_intro", whose default is -1, an int literal
 * widened to long, shared as INSTANCE.
 */
package app.preferences;

import app.preferences4.LongPreference;
import app.prefs2.KeyedPreference;

public final class ShownTruthPlusIntro extends LongPreference implements PreferenceKey, KeyedPreference {
    public static final ShownTruthPlusIntro INSTANCE = new ShownTruthPlusIntro("shown_truth_plus_intro", -1);

    /**
     * Only the class is compared, so any two ShownTruthPlusIntro objects are equal whatever their
     * defaults.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShownTruthPlusIntro)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash matches that equality.
     */
    @Override
    public final int hashCode() {
        return 1153685801;
    }

    @Override
    public final String toString() {
        return "ShownTruthPlusIntro";
    }

    public ShownTruthPlusIntro(String name, long defaultValue) {
        super(name, defaultValue);
    }
}
