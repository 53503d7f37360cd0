/*
 * Contract for objects owning an app store and a user store. Its default method routes a
 * Preference to one of them by which marker interface the key implements.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.preferences4.Preference;

import app.prefs2.AppPreferenceKey;
import app.prefs2.KeyedPreference;

public interface PreferencesProvider {
    SharedPreferences getAppPreferences();

    SharedPreferences getUserPreferences();

    // A key must be exactly one of the app or user key kinds; that kind picks the store.
    default SharedPreferences getPreferences(Preference key) {
        // Both kinds are tested before branching so a key of both kinds fails first; otherwise it
        // would quietly reach the app store.
        boolean invoked = key instanceof AppPreferenceKey,
                isKeyed = key instanceof KeyedPreference;
        
        if (invoked && isKeyed) {
            throw new IllegalStateException((key.getKey() + " is not a valid preference key. Please specify only of of AppKey or UserKey.").toString());
        }
        if (invoked) {
            return getAppPreferences();
        }
        // Reached only for non-app keys; a key of neither kind, such as a plain Preference, throws
        // here.
        if (!isKeyed) {
            throw new IllegalStateException((key.getKey() + " is not a valid preference key. Please specify either AppKey or UserKey.").toString());
        }
        return getUserPreferences();
    }
}
