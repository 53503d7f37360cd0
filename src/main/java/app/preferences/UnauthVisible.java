package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class UnauthVisible extends BooleanPreference implements PreferenceKey, KeyedPreference {
    /**
     * Single shared instance with name "unauth_visible", default false and an empty
     * dependency array.
     */
    public static final UnauthVisible INSTANCE = new UnauthVisible("unauth_visible", false, new BooleanPreference[0]);

    /**
     * All instances compare equal, so hashCode returns one fixed constant to stay consistent with
     * equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnauthVisible)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1470295374;
    }

    @Override
    public final String toString() {
        return "UnauthVisible";
    }

    public UnauthVisible(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
