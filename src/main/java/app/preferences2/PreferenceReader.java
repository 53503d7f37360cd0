/*
 * A Function2 that casts its arguments to a preferences object and a key, then returns
 * PreferencesManagerImpl.applyPrefChange for the owner it was built with.
 */
package app.preferences2;

import kotlin.jvm.functions.Function2;

public final class PreferenceReader implements Function2 {
    public final PreferencesManagerImpl owner;

    public PreferenceReader(PreferencesManagerImpl preferencesManagerImpl) {
        this.owner = preferencesManagerImpl;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        return PreferencesManagerImpl.applyPrefChange(this.owner, (android.content.SharedPreferences) p1, (String) p2);
    }
}
