package app.ui.textfield

import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.runtime.Composable

/** The options of an AppTextField. */
typealias TextFieldOptions = TruthTextFieldOptions

/** Keyboard actions of a field: the default action of the IME key (e.g. done hides the keyboard). */
class FieldKeyboardActionHandler : KeyboardActionHandler {
    override fun onKeyboardAction(performDefaultAction: () -> Unit) {
        performDefaultAction()
    }
}

/** What shows under a field: nothing, or some content (e.g. an error or a count). */
sealed interface SupportingTextState

data object NoSupportingText : SupportingTextState

class ContentSupportingText(val content: @Composable () -> Unit) : SupportingTextState
