/*
 * Declares the boolean preference stored under "allow_others_message_me", defaulting to true, with
 * an empty dependency array, and shares it through INSTANCE.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class AllowMessageMe extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final AllowMessageMe INSTANCE = new AllowMessageMe("allow_others_message_me", true, new BooleanPreference[0]);

    /**
     * Equality looks only at the runtime class, so any two AllowMessageMe objects are equal, even
     * ones built with another name or default.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllowMessageMe)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed value keeps equal objects hashing alike.
     */
    @Override
    public final int hashCode() {
        return -657065691;
    }

    @Override
    public final String toString() {
        return "AllowMessageMe";
    }

    public AllowMessageMe(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
