/*
 * Declares the boolean preference keyed "last_alerts_filter_follow_mentions", false by default,
 * built with no dependencies and reached through INSTANCE.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class LastAlertsFilterFollowMentions extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final LastAlertsFilterFollowMentions INSTANCE = new LastAlertsFilterFollowMentions("last_alerts_filter_follow_mentions", false, new BooleanPreference[0]);

    /**
     * The class alone decides equality, so every LastAlertsFilterFollowMentions object equals
     * every other, whatever key it was given.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastAlertsFilterFollowMentions)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash agrees with that.
     */
    @Override
    public final int hashCode() {
        return -71220978;
    }

    @Override
    public final String toString() {
        return "LastAlertsFilterFollowMentions";
    }

    public LastAlertsFilterFollowMentions(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
