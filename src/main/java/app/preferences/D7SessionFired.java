/*
 * Declares the boolean preference keyed "adjust_d7_session_fired", false by default, with an empty
 * dependency array; this INSTANCE is the one in PreferenceKey.defaultSettings.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class D7SessionFired extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final D7SessionFired INSTANCE = new D7SessionFired("adjust_d7_session_fired", false, new BooleanPreference[0]);

    /**
     * Only the class decides equality, so two D7SessionFired objects are equal even with different
     * names.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof D7SessionFired)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash keeps equal objects together.
     */
    @Override
    public final int hashCode() {
        return -829897989;
    }

    @Override
    public final String toString() {
        return "D7SessionFired";
    }

    public D7SessionFired(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
