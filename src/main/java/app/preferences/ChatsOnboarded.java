/*
 * Declares the boolean preference keyed "chats_onboarded", false by default, given no dependencies
 * and shared through INSTANCE.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class ChatsOnboarded extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final ChatsOnboarded INSTANCE = new ChatsOnboarded("chats_onboarded", false, new BooleanPreference[0]);

    /**
     * Compares by class only: two ChatsOnboarded objects built with different keys or defaults
     * still count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatsOnboarded)) {
            return false;
        }
        return true;
    }

    /**
     * Constant, so equal objects always share a hash.
     */
    @Override
    public final int hashCode() {
        return -1697164955;
    }

    @Override
    public final String toString() {
        return "ChatsOnboarded";
    }

    public ChatsOnboarded(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
