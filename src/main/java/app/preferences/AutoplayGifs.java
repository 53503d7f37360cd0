/*
 * Declares the boolean preference keyed "autoplay_animated_gifs", true by default, built with no
 * dependencies and shared through INSTANCE.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class AutoplayGifs extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final AutoplayGifs INSTANCE = new AutoplayGifs("autoplay_animated_gifs", true, new BooleanPreference[0]);

    /**
     * Only the class is tested, so a HashSet holding INSTANCE and a second AutoplayGifs made
     * through the public constructor keeps just one of them.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoplayGifs)) {
            return false;
        }
        return true;
    }

    /**
     * Constant, to match the class-only equals.
     */
    @Override
    public final int hashCode() {
        return 183563105;
    }

    @Override
    public final String toString() {
        return "AutoplayGifs";
    }

    public AutoplayGifs(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
