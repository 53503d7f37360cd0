package app.ui.textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's text field showing [value]; typed text longer than [maxLength] is cut to it before
 * [onValueChange] hears of it. [supportingText], when set, is shown under the field as an error.
 */
@Composable
fun truthTextFieldWithValue(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLength: Int = Int.MAX_VALUE,
    supportingText: String? = null,
) {
    TruthTextFields.TruthTextField(
        value = value,
        onValueChange = { onValueChange(it.take(maxLength)) },
        modifier = modifier,
        error = supportingText,
        isValid = supportingText == null,
        enabled = enabled,
        singleLine = singleLine,
        label = label,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}
