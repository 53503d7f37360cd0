package app.prefs;

import android.content.SharedPreferences;

import app.ui.navigation.SharedPrefsFactory;

import q1.S_2;

public final class ConfigurablePreferences implements PreferencesProvider {

    public final SharedPreferences appPrefs;

    public final SharedPreferences userPrefs;

    public AppPreferencesHolder userHolder;

    public He.a_2 stateProvider;

    public String userId;

    public String appKey;

    public boolean initialized = true;

    public long lastUpdate = P0.s_2.h;

    /**
     * Field initializers run in declaration order, so defaultState must stay above currentState
     * and pendingState. Otherwise both would read null.
     */
    public final S_2 defaultState = S_2.d;

    public S_2 currentState = this.defaultState;

    public S_2 pendingState = this.defaultState;

    /**
     * The factory argument is not stored.
     */
    public ConfigurablePreferences(SharedPreferences appSettings, SharedPreferences userSettings, SharedPrefsFactory tally) {
        this.appPrefs = appSettings;
        this.userPrefs = userSettings;
    }

    @Override
    public final SharedPreferences getUserPreferences() {
        return this.userPrefs;
    }

    @Override
    public final SharedPreferences getAppPreferences() {
        return this.appPrefs;
    }
}
