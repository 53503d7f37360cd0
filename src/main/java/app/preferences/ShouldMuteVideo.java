/*
 * Declares the boolean preference stored under "mute_videos", false by default, with an empty
 * dependency array, and shared as INSTANCE.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class ShouldMuteVideo extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final ShouldMuteVideo INSTANCE = new ShouldMuteVideo("mute_videos", false, new BooleanPreference[0]);

    /**
     * Only the class is checked, so a ShouldMuteVideo built with any other name or default still
     * equals INSTANCE.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShouldMuteVideo)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, matching that class-only rule.
     */
    @Override
    public final int hashCode() {
        return -1233382176;
    }

    @Override
    public final String toString() {
        return "ShouldMuteVideo";
    }

    public ShouldMuteVideo(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
