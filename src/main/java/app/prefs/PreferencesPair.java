/*
 * Same pair of stores as AppPreferencesHolder, but without the dirty flag or user key. It holds an
 * app and a user SharedPreferences returned as given, plus an empty listener list made per
 * instance; routing by key comes from PreferencesProvider.getPreferences.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.ArrayList;

public final class PreferencesPair implements PreferencesProvider {

    public final SharedPreferences appPreferences;

    public final SharedPreferences userPreferences;

    public final ArrayList listeners;

    public PreferencesPair(SharedPreferences appPreferences, SharedPreferences userPreferences) {
        this.appPreferences = appPreferences;
        this.userPreferences = userPreferences;
        this.listeners = new ArrayList();
    }

    @Override
    public final SharedPreferences getUserPreferences() {
        return this.userPreferences;
    }

    @Override
    public final SharedPreferences getAppPreferences() {
        return this.appPreferences;
    }
}
