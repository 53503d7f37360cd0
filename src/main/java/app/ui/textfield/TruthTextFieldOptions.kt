/*
 * Bundles a text field's display and input settings with defaults: outline shown, clear and submit
 * off, default line limits, no character limit, sentence capitalization, no visual transformation,
 * and focus cleared when the keyboard is dismissed. Two read-only properties expose the
 * keyboard-dismiss and outline flags under second names.
 */
package app.ui.textfield

import androidx.compose.foundation.text.KeyboardOptions

import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.ui.text.input.KeyboardCapitalization

import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.VisualTransformation.Companion.None as NoVisualTransformation

data class TruthTextFieldOptions (
    val showOutline: Boolean = true,
    val showClear: Boolean = false,
    val showSubmit: Boolean = false,
    val lineLimits: TextFieldLineLimits = TextFieldLineLimits.Default,
    val maxChars: Int? = null,
    val keyboardOptions: KeyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
    val visualTransformation: VisualTransformation = NoVisualTransformation,
    val shouldClearFocusOnKeyboardDismiss: Boolean = true
) {
    /** Whether the field lets go of focus when the keyboard is dismissed. */
    val keyboardAware: Boolean get() = shouldClearFocusOnKeyboardDismiss

    /** Whether the field draws its outline. */
    val showBorder: Boolean get() = showOutline
}
