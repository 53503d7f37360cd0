/*
 * Declares the boolean preference keyed "2fa_authentication_enabled", false by default, built with
 * an empty dependency array and reached through INSTANCE.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class TwoFaAuthEnabled extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final TwoFaAuthEnabled INSTANCE = new TwoFaAuthEnabled("2fa_authentication_enabled", false, new BooleanPreference[0]);

    /**
     * The class alone decides equality, so every TwoFaAuthEnabled object equals every other, even
     * one built with another key.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwoFaAuthEnabled)) {
            return false;
        }
        return true;
    }

    /**
     * Constant, keeping the hash consistent with equals.
     */
    @Override
    public final int hashCode() {
        return 148988033;
    }

    @Override
    public final String toString() {
        return "TwoFaAuthEnabled";
    }

    public TwoFaAuthEnabled(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
