/*
 * Suspend-state frame for SettingsEditor.edit. It holds the value it was resumed with, a state
 * word and a preferences slot, and it re-enters edit when the coroutine resumes.
 */
package app.chat.model;

import app.database.SettingsEditor;

public final class ResumeContinuation extends coroutines.ContinuationImpl {
    public SettingsStore2 preferences;
    public Object result;
    public int state;
    public final SettingsEditor store;

    public ResumeContinuation(SettingsEditor settingsEditor, coroutines.ContinuationImpl continuation) {
        super(continuation);
        this.store = settingsEditor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the low bits of state that edit stored before suspending
        // stay intact for it to read.
        this.state |= Integer.MIN_VALUE;
        return this.store.edit(null, this);
    }
}
