/*
 * Declares the long preference stored under "live_carousel_hide_until", default 0 widened from an
 * int literal, and listed by its own INSTANCE in PreferenceKey.defaultSettings.
 */
package app.preferences;

import app.preferences4.LongPreference;
import app.prefs2.KeyedPreference;

public final class LiveCarouselHideUntil extends LongPreference implements PreferenceKey, KeyedPreference {
    public static final LiveCarouselHideUntil INSTANCE = new LiveCarouselHideUntil("live_carousel_hide_until", 0);

    /**
     * The class check alone decides equality, so every LiveCarouselHideUntil is equal to INSTANCE.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveCarouselHideUntil)) {
            return false;
        }
        return true;
    }

    /**
     * Constant, to match that rule.
     */
    @Override
    public final int hashCode() {
        return -83625759;
    }

    @Override
    public final String toString() {
        return "LiveCarouselHideUntil";
    }

    public LiveCarouselHideUntil(String name, long defaultValue) {
        super(name, defaultValue);
    }
}
