/*
 * Draws a multi-line text field inside a rounded 2dp border, with a submit button aligned to the
 * end edge below the text. The border colour comes from remembered focus state, which the Column's
 * onFocusChanged callback updates, and from whether errorText is null; both are checked again on
 * every recomposition. The caller owns the text: each edit goes straight to onValueChange, and the
 * button only forwards clicks to onSubmit. BasicTextField and Material's TextFieldDecorationBox
 * share one interaction source and one colour set, so their placeholder and text colours stay
 * consistent.
 */
package app.compose.dialog

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttons.IconActionButton
import buttons.PrimaryStyle
import app.theme2.AccentDark
import app.theme2.AccentLight
import app.theme2.ErrorColor
import app.theme2.OutlineDark
import app.theme2.OutlineLight
import icons.SubmitIcon
import modifiers.inputHandling
import app.theme2.themed
import app.theme2.themedColor

/**
 * AI 输入框：根据聚焦/错误状态切换描边颜色，底部右侧带提交按钮。
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TruthAIInputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: (@Composable () -> Unit)? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        imeAction = ImeAction.Done,
    ),
    keyboardActions: KeyboardActions = KeyboardActions(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
    inputHandling: Boolean = true,
    errorText: String? = null,
    maxHeight: Dp = Dp.Unspecified,
    onSubmit: () -> Unit = {},
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Selection handles and highlight inside the field use the accent colour for the current light
    // or dark theme, instead of the surrounding default selection colours.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = themedColor(AccentLight, AccentDark),
            backgroundColor = themedColor(AccentLight, AccentDark),
        ),
    ) {
        // Starts false on first composition and is set only from the Column's onFocusChanged
        // callback, so the border shows the default or error colour until a focus event arrives.
        var isFocused by remember { mutableStateOf(false) }
        val focusedBrush = SolidColor(themedColor(AccentLight, AccentDark))
        // Only whether errorText is null matters, so the message text itself is never read here;
        // recomputed only when errorText changes.
        val hasError = remember(errorText) { errorText != null }
        val errorBrush = SolidColor(ErrorColor)
        val borderWidth = 2.dp
        // 描边优先级：聚焦 > 错误 > 默认
        val borderBrush = when {
            // Example: with errorText set, gaining focus switches the border to the accent brush,
            // and losing focus brings the error colour back.
            isFocused -> focusedBrush
            hasError -> errorBrush
            else -> SolidColor(themedColor(OutlineLight, OutlineDark))
        }

        // The border and animateContentSize wrap the whole Column, so the outline grows smoothly
        // with the text field and the button as lines are added or removed.
        Column(
            modifier = modifier
                .border(borderWidth, borderBrush, RoundedCornerShape(16.dp))
                .animateContentSize()
                .onFocusChanged { focusState -> isFocused = focusState.isFocused },
        ) {
            // One source is passed to both BasicTextField and the decoration box, so the
            // decoration reacts to the same press and focus interactions as the editable text.
            val interactionSource = remember { MutableInteractionSource() }
            val colors = TextFieldDefaults.textFieldColors(
                textColor = MaterialTheme.colors.onSurface,
                backgroundColor = Color.Transparent,
            )
            // A colour given in textStyle wins; only when it is Unspecified does the field fall
            // back to the colour set's text colour for the current enabled state.
            val textColor = textStyle.color.takeOrElse { colors.textColor(enabled).value }
            val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
            val cursorBrush = themed(SolidColor(AccentLight), SolidColor(AccentDark))

            // With the default maxHeight of Dp.Unspecified, heightIn adds no cap and the field
            // keeps growing with its content; a real value limits its height.
            BasicTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = Modifier
                    .heightIn(max = maxHeight)
                    .fillMaxWidth()
                    .inputHandling(inputHandling)
                    .background(colors.backgroundColor(enabled).value, MaterialTheme.shapes.large)
                    .then(Modifier.animateContentSize()),
                enabled = enabled,
                textStyle = mergedTextStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                visualTransformation = visualTransformation,
                onTextLayout = onTextLayout,
                interactionSource = interactionSource,
                cursorBrush = cursorBrush,
                decorationBox = { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = value,
                        innerTextField = innerTextField,
                        enabled = enabled,
                        singleLine = false,
                        visualTransformation = visualTransformation,
                        interactionSource = interactionSource,
                        placeholder = placeholder,
                        colors = colors,
                        contentPadding = contentPadding,
                    )
                },
            )

            // Placed after the text field in the Column, so it sits below the text and is
            // end-aligned.
            SubmitButton(
                onClick = { onSubmit() },
                modifier = Modifier.align(Alignment.End),
            )
        }
    }
}

/**
 * Fixed sizes: a 24dp icon in a 32dp button, with the touch target equal to the button. The 8dp
 * outer padding also sets the corner radius, so the button takes up 32 + 2 × 8 = 48dp square.
 */
@Composable
private fun SubmitButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val iconSize = 24.dp
    val buttonSize = 32.dp
    val icon = SubmitIcon
    val padding = 8.dp
    val shape = RoundedCornerShape(padding)
    // The leading arguments are positional, so their order must match IconActionButton's parameter
    // list.
    IconActionButton(
        onClick,
        icon,
        modifier.padding(padding),
        PrimaryStyle,
        enabled,
        buttonSize,
        iconSize,
        null,
        touchTargetSize = buttonSize,
        shape = shape,
    )
}
