/*
 * Wraps an app-level and a user-level SharedPreferences and hands them out through
 * PreferencesProvider, whose default getPreferences picks one by key kind. It also carries public
 * mutable state: a dirty flag that starts true, an empty listener list and a userKey left null.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.ArrayList;

public final class AppPreferencesHolder implements PreferencesProvider {

    public final SharedPreferences appPreferences;

    public final SharedPreferences userPreferences;
    public boolean dirty;
    public final ArrayList listeners;
    public String userKey;

    public AppPreferencesHolder(SharedPreferences appPreferences, SharedPreferences userPreferences) {
        this.appPreferences = appPreferences;
        this.userPreferences = userPreferences;
        this.dirty = true;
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
