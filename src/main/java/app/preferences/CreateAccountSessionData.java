/*
 * Declares the string preference stored under "create_account_session_data", null by default,
 * marked with AppPreferenceKey rather than KeyedPreference, and shared as INSTANCE.
 */
package app.preferences;

import app.preferences4.StringPreference;
import app.prefs2.AppPreferenceKey;

public final class CreateAccountSessionData extends StringPreference implements PreferenceKey, AppPreferenceKey {
    public static final CreateAccountSessionData INSTANCE = new CreateAccountSessionData("create_account_session_data", null);

    /**
     * Any CreateAccountSessionData equals any other, since only the class is tested.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateAccountSessionData)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one fixed number, matching that class-only equality.
     */
    @Override
    public final int hashCode() {
        return 538503358;
    }

    @Override
    public final String toString() {
        return "CreateAccountSessionData";
    }

    public CreateAccountSessionData(String name, String defaultValue) {
        super(name, defaultValue);
    }
}
