/*
 * Declares the boolean preference keyed "load_sensitive_media", false by default, with an empty
 * dependency array, shared as INSTANCE.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class LoadSensitiveMedia extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final LoadSensitiveMedia INSTANCE = new LoadSensitiveMedia("load_sensitive_media", false, new BooleanPreference[0]);

    /**
     * Equality checks the class only, so a LoadSensitiveMedia built with another key or default
     * still equals INSTANCE and would replace it as a map key.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadSensitiveMedia)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash keeps that consistent.
     */
    @Override
    public final int hashCode() {
        return -1019884445;
    }

    @Override
    public final String toString() {
        return "LoadSensitiveMedia";
    }

    public LoadSensitiveMedia(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
