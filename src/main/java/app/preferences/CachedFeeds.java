/*
 * Declares the string preference stored under "cached_feeds", whose default is null, with INSTANCE
 * as the shared handle.
 */
package app.preferences;

import app.preferences4.StringPreference;
import app.prefs2.KeyedPreference;

public final class CachedFeeds extends StringPreference implements PreferenceKey, KeyedPreference {
    public static final CachedFeeds INSTANCE = new CachedFeeds("cached_feeds", null);

    /**
     * Equality checks the class alone, so all CachedFeeds objects compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedFeeds)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash stays consistent with that rule.
     */
    @Override
    public final int hashCode() {
        return -568952188;
    }

    @Override
    public final String toString() {
        return "CachedFeeds";
    }

    public CachedFeeds(String name, String defaultValue) {
        super(name, defaultValue);
    }
}
