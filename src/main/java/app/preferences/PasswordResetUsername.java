/*
 * Declares the string preference keyed "password_reset_username", null by default, marked with
 * AppPreferenceKey and shared through INSTANCE; PreferenceKey's field of the same name refers to a
 * TruthPrefKey nested class instead.
 */
package app.preferences;

import app.preferences4.StringPreference;
import app.prefs2.AppPreferenceKey;

public final class PasswordResetUsername extends StringPreference implements PreferenceKey, AppPreferenceKey {
    public static final PasswordResetUsername INSTANCE = new PasswordResetUsername("password_reset_username", null);

    /**
     * Compares by class alone, so all PasswordResetUsername objects are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordResetUsername)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed value, consistent with that.
     */
    @Override
    public final int hashCode() {
        return 862458651;
    }

    @Override
    public final String toString() {
        return "PasswordResetUsername";
    }

    public PasswordResetUsername(String name, String defaultValue) {
        super(name, defaultValue);
    }
}
