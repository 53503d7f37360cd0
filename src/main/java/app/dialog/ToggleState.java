package app.dialog;

import v0.h0;

/**
 * Holds one boolean in a v0.h0.
 */
public final class ToggleState {

    /**
     * Starts false until setEnabled is called.
     */
    public final h0 state = v0.b_2.x(Boolean.FALSE);

    public final void setEnabled(boolean z) {
        this.state.setValue(Boolean.valueOf(z));
    }

}
