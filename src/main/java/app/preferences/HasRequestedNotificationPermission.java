/*
 * Declares the boolean preference keyed "has_requested_notification_permission", false by default,
 * with no dependencies, and marked with AppPreferenceKey. PreferenceKey's field and array of the
 * same name point to a TruthPrefKey nested class instead of this one.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.AppPreferenceKey;

public final class HasRequestedNotificationPermission extends BooleanPreference implements PreferenceKey, AppPreferenceKey {
    public static final HasRequestedNotificationPermission INSTANCE = new HasRequestedNotificationPermission("has_requested_notification_permission", false, new BooleanPreference[0]);

    /**
     * Only the class is compared, so all HasRequestedNotificationPermission objects are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HasRequestedNotificationPermission)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, as that equality requires.
     */
    @Override
    public final int hashCode() {
        return -1125464280;
    }

    @Override
    public final String toString() {
        return "HasRequestedNotificationPermission";
    }

    public HasRequestedNotificationPermission(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
