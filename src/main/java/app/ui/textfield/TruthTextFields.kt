/*
 * Form fields that put the generic TruthTextField in a column with a small caption under it: error
 * text, and for the String AppTextField optionally a character count. Each wrapper derives the
 * field's error outline from whether an error string is non-null, so the caption and the outline
 * appear together. OtpTextField goes through TruthTextFields.TruthTextField. The two AppTextField
 * overloads accept the error under two names and resolve them in opposite order.
 * truthTextFieldWithHighlight always makes the field single-line. Every caption uses the same
 * small style with a 4dp gap above it.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.LightPalette
import app.theme2.secondaryText
import app.theme2.smallTextStyle

/** The form fields of the sign-in screens: a text field with its error or supporting text under it. */
object TruthTextFields {

    /**
     * [error], when not null, is shown under the field, which is then drawn as in error.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun TruthTextField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        error: String? = null,
        isValid: Boolean = true,
        enabled: Boolean = true,
        singleLine: Boolean = false,
        label: (@Composable () -> Unit)? = null,
        placeholder: (@Composable () -> Unit)? = null,
        trailingContent: (@Composable () -> Unit)? = null,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
    ) {
        // The caller's modifier sizes and places the column, so it wraps the field and its caption
        // together. The inner field gets no modifier and is sized by its own default minimums.
        Column(modifier = modifier) {
            // The qualified name picks the generic top-level field rather than this object's own
            // TruthTextField of the same name.
            app.ui.textfield.TruthTextField(
                value = value,
                onValueChange = onValueChange,
                enabled = enabled,
                label = label,
                placeholder = placeholder,
                trailingIcon = trailingContent,
                isError = error != null,
                isValid = isValid,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                contentPadding = contentPadding,
            )
            // Shown for any non-null error, even an empty one, so the caption always matches the
            // isError outline passed above.
            if (error != null) {
                Text(
                    text = error,
                    color = LightPalette.surface,
                    style = MaterialTheme.typography.smallTextStyle,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
        }
    }
}

/**
 * The field of a one-time code; [supportingText] (the error of a wrong code) shows under it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OtpTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    isValid: Boolean = true,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
    supportingText: String? = null,
) {
    // A wrong-code message passed as supportingText both outlines the field in error and shows
    // under it. No label is passed, and singleLine defaults to true here.
    TruthTextFields.TruthTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        error = supportingText,
        isValid = isValid,
        enabled = enabled,
        singleLine = singleLine,
        placeholder = placeholder,
        trailingContent = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        contentPadding = contentPadding,
    )
}

/**
 * A form field with its error text under it ([error], or [errorMessage] as other screens name it: the
 * recovery screens' email field, the settings' password fields). With [showCharacterCount], the
 * count of its characters against [maxLength] shows under it too (the group details form's name
 * and description); [minHeight] is the field's least height.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    isValid: Boolean = true,
    label: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
    error: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    errorMessage: String? = null,
    placeholder: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    showCharacterCount: Boolean = false,
    minHeight: Dp = Dp.Unspecified,
) {
    // error wins when both are set, so error "A" with errorMessage "B" shows "A".
    val errorText = error ?: errorMessage
    Column(modifier = modifier) {
        // The field fills the column's width. heightIn with Dp.Unspecified sets no minimum, so the
        // field's own default minimum height applies. The isError flag alone can outline the field
        // without any caption.
        TruthTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().heightIn(min = minHeight),
            enabled = enabled,
            label = label,
            placeholder = placeholder,
            trailingIcon = trailingIcon,
            isError = isError || errorText != null,
            isValid = isValid,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            contentPadding = contentPadding,
        )
        // The row is added only when it has something to show, so a valid field without a count
        // takes no extra 4dp.
        if (errorText != null || showCharacterCount) {
            // With both caption and count shown, each takes half the width through weight(1f): the
            // error on the left, the count aligned to the end.
            Row(Modifier.fillMaxWidth().padding(top = 4.dp)) {
                if (errorText != null) {
                    Text(
                        text = errorText,
                        modifier = Modifier.weight(1f),
                        color = LightPalette.surface,
                        style = MaterialTheme.typography.smallTextStyle,
                    )
                }
                // The count only reports length; nothing here cuts the text, since onValueChange
                // is passed straight through.
                if (showCharacterCount) {
                    // value.length is counted against maxLength. For example, 55 characters with
                    // maxLength 50 shows "55/50" in the error text's colour instead of
                    // secondaryText.
                    Text(
                        text = "${value.length}/$maxLength",
                        modifier = Modifier.weight(1f),
                        color = if (value.length > maxLength) LightPalette.surface else MaterialTheme.colors.secondaryText,
                        style = MaterialTheme.typography.smallTextStyle,
                        textAlign = TextAlign.End,
                    )
                }
            }
        }
    }
}

/**
 * A form field for a [TextFieldValue] with its [errorMessage] under it (the reset-password
 * screen's username and new password).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    isValid: Boolean = true,
    label: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
    errorMessage: String? = null,
    placeholder: (@Composable () -> Unit)? = null,
    error: String? = null,
    errorText: String? = errorMessage ?: error,
) {
    // The errorText default is computed from the earlier parameters as errorMessage ?: error, so
    // errorMessage wins here: errorMessage "B" with error "A" shows "B". A caller passing
    // errorText directly overrides both.
    Column(modifier = modifier) {
        // With no modifier, the field is not stretched to the column's width; its outline follows
        // the default minimums and its content.
        TruthTextField(
            value = value,
            onValueChange = onValueChange,
            enabled = enabled,
            label = label,
            placeholder = placeholder,
            trailingIcon = trailingIcon,
            isError = errorText != null,
            isValid = isValid,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            contentPadding = contentPadding,
        )
        // Shown for any non-null errorText, matching the outline set above.
        if (errorText != null) {
            Text(
                text = errorText,
                color = LightPalette.surface,
                style = MaterialTheme.typography.smallTextStyle,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}

/**
 * A one-line field whose outline shows its state (the recovery screens' phone field, with the
 * country code as [leadingIcon]); [errorText] shows under it. [isConnected] says the leading content
 * belongs to the field; both are drawn inside the one outline here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun truthTextFieldWithHighlight(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @Suppress("UNUSED_PARAMETER") isConnected: Boolean = false,
    isValid: Boolean = true,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
    errorText: String? = null,
    textColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
) {
    // The caller's modifier sizes the column, and the field inside keeps its default minimum size.
    Column(modifier = modifier) {
        // singleLine is always true here. The current text style is copied with textColor, and an
        // Unspecified colour falls back inside TruthTextField to the colors' text colour.
        TruthTextField(
            value = value,
            onValueChange = onValueChange,
            enabled = enabled,
            textStyle = androidx.compose.material.LocalTextStyle.current.copy(color = textColor),
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = errorText != null,
            isValid = isValid,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            contentPadding = contentPadding,
        )
        // Shown for any non-null errorText, the same condition that sets isError above.
        if (errorText != null) {
            Text(
                text = errorText,
                color = LightPalette.surface,
                style = MaterialTheme.typography.smallTextStyle,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}
