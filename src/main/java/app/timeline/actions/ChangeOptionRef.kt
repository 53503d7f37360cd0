/*
 * Function object that forwards an option id and its edited text to the wrapper's changeOption.
 */
package app.timeline.actions

import java.util.UUID
import androidx.compose.ui.text.input.TextFieldValue

class ChangeOptionRef(val callbacks: ComposeCallbackWrapper) : (UUID, TextFieldValue) -> Unit {
    override fun invoke(p1: UUID, p2: TextFieldValue) {
        callbacks.changeOption(p1, p2)
    }
}
