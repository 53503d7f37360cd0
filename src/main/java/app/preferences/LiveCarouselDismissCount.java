/*
 * Declares the long preference keyed "live_carousel_dismiss_count", whose int literal default 0
 * widens to long; PreferenceKey.defaultSettings uses this class's INSTANCE.
 */
package app.preferences;

import app.preferences4.LongPreference;
import app.prefs2.KeyedPreference;

public final class LiveCarouselDismissCount extends LongPreference implements PreferenceKey, KeyedPreference {
    public static final LiveCarouselDismissCount INSTANCE = new LiveCarouselDismissCount("live_carousel_dismiss_count", 0);

    /**
     * Compares only the class, so all LiveCarouselDismissCount objects are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveCarouselDismissCount)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash, in line with equals.
     */
    @Override
    public final int hashCode() {
        return -382252832;
    }

    @Override
    public final String toString() {
        return "LiveCarouselDismissCount";
    }

    public LiveCarouselDismissCount(String name, long defaultValue) {
        super(name, defaultValue);
    }
}
