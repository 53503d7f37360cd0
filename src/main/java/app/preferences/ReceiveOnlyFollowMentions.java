/*
 * Declares the boolean preference stored under "receive_only_follow_mentions", false by default,
 * with no dependencies and INSTANCE as the shared handle.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class ReceiveOnlyFollowMentions extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final ReceiveOnlyFollowMentions INSTANCE = new ReceiveOnlyFollowMentions("receive_only_follow_mentions", false, new BooleanPreference[0]);

    /**
     * Equality depends on the class alone, so any two ReceiveOnlyFollowMentions objects are equal
     * regardless of their arguments.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiveOnlyFollowMentions)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed value, so equal objects always hash alike.
     */
    @Override
    public final int hashCode() {
        return -242112550;
    }

    @Override
    public final String toString() {
        return "ReceiveOnlyFollowMentions";
    }

    public ReceiveOnlyFollowMentions(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
