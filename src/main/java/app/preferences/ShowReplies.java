/*
 * Declares the boolean preference stored under "show_replies", defaulting to true, with no
 * dependencies and INSTANCE as the shared handle.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class ShowReplies extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final ShowReplies INSTANCE = new ShowReplies("show_replies", true, new BooleanPreference[0]);

    /**
     * Only the runtime class is tested, so all ShowReplies objects compare equal, whatever their
     * arguments.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowReplies)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed value to match that equality.
     */
    @Override
    public final int hashCode() {
        return -88334532;
    }

    @Override
    public final String toString() {
        return "ShowReplies";
    }

    public ShowReplies(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
