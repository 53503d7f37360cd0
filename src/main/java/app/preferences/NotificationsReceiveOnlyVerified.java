/*
 * Declares the boolean preference stored under "verified_account_notifications", a key that
 * differs from the class name, false by default and built with no dependencies.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class NotificationsReceiveOnlyVerified extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final NotificationsReceiveOnlyVerified INSTANCE = new NotificationsReceiveOnlyVerified("verified_account_notifications", false, new BooleanPreference[0]);

    /**
     * Only the runtime class is compared, so every NotificationsReceiveOnlyVerified equals every
     * other, whatever arguments built it.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationsReceiveOnlyVerified)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, matching that equality.
     */
    @Override
    public final int hashCode() {
        return -1183099970;
    }

    @Override
    public final String toString() {
        return "NotificationsReceiveOnlyVerified";
    }

    public NotificationsReceiveOnlyVerified(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
