package app.ui.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.secondaryText
import app.theme2.smallTextStyle

/**
 * A form field that counts its characters against [maxLength] (with [showCharacterCount]) and
 * shows [errorMessage] under it (the group details form's name and description).
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    isError: Boolean = false,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLength: Int,
    showCharacterCount: Boolean = false,
    errorMessage: String? = null,
    minHeight: Dp = Dp.Unspecified,
) {
    Column(modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().heightIn(min = minHeight),
            enabled = enabled,
            singleLine = singleLine,
            isError = isError || errorMessage != null,
            placeholder = placeholder,
            trailingIcon = trailingIcon,
            keyboardOptions = keyboardOptions,
        )
        Row(Modifier.fillMaxWidth().padding(top = 4.dp)) {
            errorMessage?.let {
                Text(it, Modifier.weight(1f), color = MaterialTheme.colors.error, style = MaterialTheme.typography.smallTextStyle)
            }
            if (showCharacterCount) {
                Text(
                    "${value.length}/$maxLength",
                    Modifier.weight(1f),
                    color = if (value.length > maxLength) MaterialTheme.colors.error else MaterialTheme.colors.secondaryText,
                    style = MaterialTheme.typography.smallTextStyle,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}
