/*
 * Declares the string preference stored under "recent_messages_searches", null by default, and
 * reached through INSTANCE.
 */
package app.preferences;

import app.preferences4.StringPreference;
import app.prefs2.KeyedPreference;

public final class RecentMessagesSearches extends StringPreference implements PreferenceKey, KeyedPreference {
    public static final RecentMessagesSearches INSTANCE = new RecentMessagesSearches("recent_messages_searches", null);

    /**
     * Only the runtime class matters for equality, so all RecentMessagesSearches objects are equal
     * and a set keeps one.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentMessagesSearches)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash, as that equality needs.
     */
    @Override
    public final int hashCode() {
        return -395883092;
    }

    @Override
    public final String toString() {
        return "RecentMessagesSearches";
    }

    public RecentMessagesSearches(String name, String defaultValue) {
        super(name, defaultValue);
    }
}
