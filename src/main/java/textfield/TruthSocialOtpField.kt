package textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.ui.textfield.OtpTextField

/**
 * The field of a one-time code of [length] digits: input past [length] is cut off, [error] shows
 * under it, and with [autoFocus] it takes the focus (and the keyboard) when first shown.
 */
@Composable
fun TruthSocialOtpField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    autoFocus: Boolean = false,
    placeholder: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    error: String? = null,
    length: Int = 6,
) {
    val focusRequester = remember { FocusRequester() }
    OtpTextField(
        value = value,
        onValueChange = { onValueChange(it.take(length)) },
        modifier = modifier.focusRequester(focusRequester),
        singleLine = singleLine,
        isValid = error == null,
        placeholder = placeholder,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        supportingText = error,
    )
    if (autoFocus) {
        LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    }
}
