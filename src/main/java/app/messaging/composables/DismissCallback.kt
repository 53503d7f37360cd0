/*
 * Wraps a dialog state as a no-argument function that calls dismiss on it each time it is invoked.
 */
package app.messaging.composables

import app.dialog.DialogState as ToggleState

internal class DismissCallback(
    dialog: ToggleState,
) : Function0<Unit> {
    private final var dialog: ToggleState

    init {
        this.dialog = dialog
    }

    public override fun invoke() {
        dialog.dismiss()
    }
}
