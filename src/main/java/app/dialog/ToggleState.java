/*
 * The flag starts false, and setEnabled writes a new value into it. Readers see the current value
 * through the public state field.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Holds one boolean in a MutableState.
 */
public final class ToggleState {

    /**
     * Structural equality means writing a value equal to the current one, such as false on a fresh
     * instance, does not count as a change.
     */
    public final MutableState<Boolean> state = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public final void setEnabled(boolean z) {
        this.state.setValue(Boolean.valueOf(z));
    }

}
