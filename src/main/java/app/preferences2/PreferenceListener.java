/*
 * Adapts SharedPreferences change callbacks to one of four handlers, chosen by kind, and passes
 * the stored delegate along with the preferences object and the changed key. Kinds 0 to 2 go to
 * the UserCollector notifiers. Any other kind treats the delegate as a PreferenceReader and
 * dispatches through PreferencesManagerImpl.
 */
package app.preferences2;

import kotlin.jvm.functions.Function2;

public final class PreferenceListener implements android.content.SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set once in the constructor and read on every change, so one listener always reaches the
     * same handler.
     */
    public final int kind;
    public final Function2 delegate;

    public PreferenceListener(int i, Function2 function2) {
        this.kind = i;
        this.delegate = function2;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(android.content.SharedPreferences p1, String p2) {
        switch (this.kind) {
            case 0:
                PreferencesManagerImpl.ListenForChanges.UserCollector.notifyAll(this.delegate, p1, p2);
                return;
            case 1:
                PreferencesManagerImpl.ListenForChanges.UserCollector.notifyEach(this.delegate, p1, p2);
                return;
            case 2:
                PreferencesManagerImpl.ListenForChanges.UserCollector.notifyOne(this.delegate, p1, p2);
                return;
            default:
                // This cast throws ClassCastException if a kind outside 0 to 2 was paired with a
                // delegate that is not a PreferenceReader.
                PreferencesManagerImpl.dispatchPrefChange((PreferenceReader) this.delegate, p1, p2);
                return;
        }
    }
}
