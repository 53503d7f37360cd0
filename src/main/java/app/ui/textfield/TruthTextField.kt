/*
 * Draws an outlined text field over BasicTextField for a value whose type T must be String or
 * TextFieldValue. The plain text is pulled out first because the decoration and the clear button
 * work from text alone. The BasicTextField overload is then chosen by the runtime type of value,
 * and each edit is cast back to T. Border, cursor and decoration all take their error state from
 * isError. Colours come from truthTextFieldColors unless the caller passes its own.
 */
package app.ui.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme2.GrayPalette
import app.theme2.StatusColors
import app.theme2.StatusPalette
import app.theme2.themedColor

/**
 * The app's outlined text field, for a [String] or a [TextFieldValue] [value] (any other type
 * throws). With [onClear] and no [trailingIcon], a clear button shows while there is text.
 * Only [isError] draws the field as in error: [isValid] is the caller's own check of the value,
 * which the password fields pass as false whatever they hold.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T> TruthTextField(
    value: T,
    onValueChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    isValid: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.medium,
    colors: TextFieldColors = truthTextFieldColors(),
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
    onClear: (() -> Unit)? = null,
) {
    // This check runs on every composition, so a value of any other type fails at once; an Int
    // value, for example, throws IllegalStateException.
    val text = when (value) {
        is String -> value
        is TextFieldValue -> value.text
        else -> throw IllegalStateException("Value can only be of type String or TextFieldValue")
    }
    val error = isError
    // A caller's trailingIcon always wins. Otherwise the clear button appears only with onClear
    // set and text non-empty, so an empty "" leaves the trailing slot null and no icon space is
    // taken.
    val trailing: @Composable (() -> Unit)? = trailingIcon
        ?: if (onClear != null && text.isNotEmpty()) {
            {
                // A disabled field disables its clear button too. onClear only reports the tap;
                // the caller must empty its own value for the button to disappear.
                IconButton(onClick = onClear, enabled = enabled) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        } else {
            null
        }
    // takeOrElse keeps the style's own colour unless it is Unspecified, then falls back to the
    // enabled or disabled text colour from colors. For example, truthTextFieldWithHighlight's
    // default Color.Unspecified ends up as colors.textColor(enabled).
    val textColor = textStyle.color.takeOrElse { colors.textColor(enabled).value }
    // merge lets the resolved colour override while the style's other settings, such as font and
    // size, stay as given.
    val mergedStyle = textStyle.merge(TextStyle(color = textColor))
    // As Material's outlined field: a label floats up onto the top border, so the field leaves it
    // room above (else what is drawn above the field covers the label's upper half).
    val fieldModifier = (if (label != null) modifier.padding(top = 8.dp) else modifier).defaultMinSize(
        minWidth = TextFieldDefaults.MinWidth,
        minHeight = TextFieldDefaults.MinHeight,
    )
    // One decoration serves both branches. It is given text rather than value, so the label and
    // placeholder logic sees the same string whichever type the caller uses.
    val decoration: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        TextFieldDefaults.OutlinedTextFieldDecorationBox(
            value = text,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = error,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailing,
            colors = colors,
            contentPadding = contentPadding,
            border = {
                TextFieldDefaults.BorderBox(enabled, error, interactionSource, colors, shape)
            },
        )
    }
    // Each unchecked cast matches its branch: a TextFieldValue value goes to the overload that
    // reports TextFieldValue, and a String value to the one that reports String, which is the T
    // the caller chose.
    @Suppress("UNCHECKED_CAST")
    if (value is TextFieldValue) {
        // This overload reports selection and composition changes too, so the caller's
        // TextFieldValue keeps the cursor position.
        BasicTextField(
            value = value,
            onValueChange = { onValueChange(it as T) },
            modifier = fieldModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedStyle,
            cursorBrush = SolidColor(colors.cursorColor(error).value),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            interactionSource = interactionSource,
            singleLine = singleLine,
            maxLines = maxLines,
            decorationBox = decoration,
        )
    } else {
        // The String overload keeps selection inside BasicTextField and hands the caller only the
        // new text.
        BasicTextField(
            value = text,
            onValueChange = { onValueChange(it as T) },
            modifier = fieldModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedStyle,
            cursorBrush = SolidColor(colors.cursorColor(error).value),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            interactionSource = interactionSource,
            singleLine = singleLine,
            maxLines = maxLines,
            decorationBox = decoration,
        )
    }
}

/** Outlined field colors of the app: accent when focused, the error red on error. */
@Composable
fun truthTextFieldColors(): TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
    textColor = MaterialTheme.colors.onBackground,
    cursorColor = themedColor(StatusPalette.warning, StatusPalette.error),
    focusedBorderColor = themedColor(StatusPalette.warning, StatusPalette.error),
    unfocusedBorderColor = themedColor(GrayPalette.gray500, GrayPalette.gray100),
    errorBorderColor = StatusColors.error,
    errorCursorColor = StatusColors.error,
    placeholderColor = themedColor(GrayPalette.gray200, GrayPalette.gray300),
)
