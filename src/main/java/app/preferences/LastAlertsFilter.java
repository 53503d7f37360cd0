/*
 * Declares the string preference stored under "last_alerts_filter", whose default is "all", shared
 * through INSTANCE.
 */
package app.preferences;

import app.preferences4.StringPreference;
import app.prefs2.KeyedPreference;

public final class LastAlertsFilter extends StringPreference implements PreferenceKey, KeyedPreference {
    public static final LastAlertsFilter INSTANCE = new LastAlertsFilter("last_alerts_filter", "all");

    /**
     * Equality is by class only, so objects built with a different default still equal INSTANCE.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastAlertsFilter)) {
            return false;
        }
        return true;
    }

    /**
     * Constant, matching that equality.
     */
    @Override
    public final int hashCode() {
        return 1638881620;
    }

    @Override
    public final String toString() {
        return "LastAlertsFilter";
    }

    public LastAlertsFilter(String name, String defaultValue) {
        super(name, defaultValue);
    }
}
