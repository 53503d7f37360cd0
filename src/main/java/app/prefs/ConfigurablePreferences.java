/*
 * Supplies an app and a user SharedPreferences through PreferencesProvider. It also holds public
 * mutable settings: an optional icon, a long starting at 16, three TextStyle slots, and session
 * fields such as a user holder, a state callback, two ids and an initialized flag starting true.
 */
package app.prefs;

import android.content.SharedPreferences;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfigurablePreferences implements PreferencesProvider {

    public final SharedPreferences appPrefs;

    public final SharedPreferences userPrefs;

    public AppPreferencesHolder userHolder;

    public Function0<Unit> stateProvider;

    public String userId;

    public String appKey;

    public boolean initialized = true;

    /**
     * The icon drawn before the title; none by default.
     */
    public ImageVector icon;

    public long lastUpdate = 16L; // Color.Unspecified, packed

    public final TextStyle defaultState = TextStyle.Companion.getDefault();

    /**
     * currentState and pendingState start as the same TextStyle instance as defaultState; this
     * works only because defaultState is declared above them, since field initializers run in
     * declaration order.
     */
    public TextStyle currentState = this.defaultState;

    public TextStyle pendingState = this.defaultState;

    /**
     * Only the two stores are kept; tally is neither stored nor called.
     */
    public ConfigurablePreferences(SharedPreferences appSettings, SharedPreferences userSettings, Function1<Object, Unit> tally) {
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
