package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class ReceiveEveryoneElseNotifications extends BooleanPreference implements PreferenceKey, KeyedPreference {
    /**
     * Single shared instance with name "receive_everyone_else_notifications", default true and an empty
     * dependency array.
     */
    public static final ReceiveEveryoneElseNotifications INSTANCE = new ReceiveEveryoneElseNotifications("receive_everyone_else_notifications", true, new BooleanPreference[0]);

    /**
     * All instances compare equal, so hashCode returns one fixed constant to stay consistent with
     * equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiveEveryoneElseNotifications)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2098812206;
    }

    @Override
    public final String toString() {
        return "ReceiveEveryoneElseNotifications";
    }

    public ReceiveEveryoneElseNotifications(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
