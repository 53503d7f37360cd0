/*
 * Declares the boolean preference keyed "autoplay_videos", true unless changed, with an empty
 * dependency array, reached through INSTANCE.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class AutoplayVideos extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final AutoplayVideos INSTANCE = new AutoplayVideos("autoplay_videos", true, new BooleanPreference[0]);

    /**
     * Any AutoplayVideos equals any other, whatever arguments built it, because the check stops at
     * the class.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoplayVideos)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is fixed, which agrees with that equality.
     */
    @Override
    public final int hashCode() {
        return 739852554;
    }

    @Override
    public final String toString() {
        return "AutoplayVideos";
    }

    public AutoplayVideos(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
