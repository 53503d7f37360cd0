/*
 * Declares the boolean preference stored under "shown_bookmark_alert", a key unlike the class
 * name, false by default, with no dependencies and the AppPreferenceKey marker.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.AppPreferenceKey;

public final class ShownBookmarkIntro extends BooleanPreference implements PreferenceKey, AppPreferenceKey {
    public static final ShownBookmarkIntro INSTANCE = new ShownBookmarkIntro("shown_bookmark_alert", false, new BooleanPreference[0]);

    /**
     * Equality checks only the class, so every ShownBookmarkIntro equals INSTANCE, even one made
     * with another key.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShownBookmarkIntro)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash keeps equal objects together.
     */
    @Override
    public final int hashCode() {
        return -1400588236;
    }

    @Override
    public final String toString() {
        return "ShownBookmarkIntro";
    }

    public ShownBookmarkIntro(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
