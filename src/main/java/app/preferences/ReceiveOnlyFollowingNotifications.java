package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class ReceiveOnlyFollowingNotifications extends BooleanPreference implements PreferenceKey, KeyedPreference {
    /**
     * Single shared instance with name "receive_only_following_notifications", default false and an empty
     * dependency array.
     */
    public static final ReceiveOnlyFollowingNotifications INSTANCE = new ReceiveOnlyFollowingNotifications("receive_only_following_notifications", false, new BooleanPreference[0]);

    /**
     * All instances compare equal, so hashCode returns one fixed constant to stay consistent with
     * equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiveOnlyFollowingNotifications)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1089617352;
    }

    @Override
    public final String toString() {
        return "ReceiveOnlyFollowingNotifications";
    }

    public ReceiveOnlyFollowingNotifications(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
