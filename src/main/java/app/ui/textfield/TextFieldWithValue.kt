/*
 * Wraps the generic TruthTextField for a plain String in a full-width column, with an optional
 * error caption under it. Whether the caption is present also decides the field's error outline.
 * With autoFocus, a one-time effect asks the remembered FocusRequester for focus after the field
 * has been composed.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

/**
 * The app's text field showing [value] (the caller feeds typed text back through
 * [onValueChange]). [autoFocus] takes the focus when the field first shows; [supportingText], when
 * set, is shown under the field as an error.
 */
@Composable
fun textFieldWithValue(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    autoFocus: Boolean = false,
    placeholder: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLines: Int = Int.MAX_VALUE,
    supportingText: String? = null,
) {
    // Remembered so that the requester the effect asks is the same one attached to the field
    // across recompositions.
    val focusRequester = remember { FocusRequester() }
    Column(modifier.fillMaxWidth()) {
        TruthTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            placeholder = placeholder,
            isError = supportingText != null,
            keyboardOptions = keyboardOptions,
            maxLines = maxLines,
        )
        // Any non-null string shows the caption, even an empty one, matching isError above.
        if (supportingText != null) {
            Text(
                text = supportingText,
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
            )
        }
    }
    if (autoFocus) {
        // LaunchedEffect(Unit) runs once per entry into composition, not on each recomposition.
        // runCatching swallows a requestFocus that throws, for example when the requester is not
        // yet attached.
        LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    }
}
