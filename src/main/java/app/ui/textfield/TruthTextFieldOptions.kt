package app.ui.textfield

import R.KeyboardOptions

import a0.TextFieldLineLimits

import v1.NoVisualTransformation
import v1.VisualTransformation

/**
 * Field settings with defaults. A null maxChars means no character limit is applied.
 */
data class TruthTextFieldOptions (
    val showOutline: Boolean = true,
    val showClear: Boolean = false,
    val showSubmit: Boolean = false,
    val lineLimits: TextFieldLineLimits = TextFieldLineLimits.Default,
    val maxChars: Int? = null,
    val keyboardOptions: KeyboardOptions = KeyboardOptions(capitalization = 3),
    val visualTransformation: VisualTransformation = NoVisualTransformation,
    val shouldClearFocusOnKeyboardDismiss: Boolean = true
)
