/*
 * Declares the boolean preference keyed "has_shown_device_unsupported_v126", false by default,
 * with an empty dependency array and the AppPreferenceKey marker; PreferenceKey.defaultSettings
 * lists this class's INSTANCE.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.AppPreferenceKey;

public final class HasShownDeviceUnsupportedNoticeV126 extends BooleanPreference implements PreferenceKey, AppPreferenceKey {
    public static final HasShownDeviceUnsupportedNoticeV126 INSTANCE = new HasShownDeviceUnsupportedNoticeV126("has_shown_device_unsupported_v126", false, new BooleanPreference[0]);

    /**
     * Any HasShownDeviceUnsupportedNoticeV126 equals any other, since only the runtime class is
     * checked.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HasShownDeviceUnsupportedNoticeV126)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed number keeps the hash in line with equals.
     */
    @Override
    public final int hashCode() {
        return -1894540411;
    }

    @Override
    public final String toString() {
        return "HasShownDeviceUnsupportedNoticeV126";
    }

    public HasShownDeviceUnsupportedNoticeV126(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
