/*
 * Provides Compose text fields: a six-slot one-time-code field, a state-based field that draws a
 * visible copy of its text over a transparent editable layer and scrolls the cursor into view
 * above the keyboard, a value-based wrapper around the Material TextField with length limiting and
 * helper or error text, and small helpers for supporting text and a submit button. The state-based
 * field keeps its overlay aligned by sharing one scroll state with BasicTextField. It also keeps
 * each text layout so it can ask the enclosing scroll container to reveal the cursor rectangle.
 * Supporting text is drawn either directly or through a cross-fade keyed on the kind of
 * supporting-text state.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.material.ExperimentalMaterialApi::class)

package app.ui.textfield

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imeAnimationSource
import androidx.compose.foundation.layout.imeAnimationTarget
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.IntOffset
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.autofill
import buttons.AppIconButton
import buttons.PrimaryStyle
import icons.submitIcon
import kotlinx.coroutines.launch
import modifiers.keyboardAware
import app.theme2.themed
import app.theme2.themedColor
import app.theme2.AccentColors
import app.theme2.NeutralColors
import app.theme2.StatusColors
import app.theme2.fieldLabel
import app.theme2.supportingTextColor

/**
 * Groups the composables under one object, so callers reach them as AppTextFields members; the
 * object holds no state of its own.
 */
object AppTextFields {

    /**
     * The caller owns the code: each edit, and each SMS code delivered through autofill, is cut to
     * six characters and passed to onOtpChanged. The shown digits change only when the caller
     * passes a new otpText back. A non-null label acts as an error message: it tints the digits
     * with the error color and is shown below them.
     */
    @Composable
    fun OtpTextField(
        otpText: String,
        modifier: Modifier = Modifier,
        enabled: Boolean,
        label: String?,
        keyboardActions: KeyboardActions,
        onOtpChanged: (String) -> Unit,
    ) {
        // Only the first six characters of the code are shown and edited
        val otpState = remember(otpText) {
            // Keyed on otpText, so the cut copy is recomputed only when the caller passes a
            // different string; for example "1234567" becomes "123456".
            otpText.take(6)
        }
        Column(
            modifier = modifier
        ) {
            // A new TextFieldValue is built on each composition with the selection collapsed at
            // the end. The cursor offset is therefore always the text length, and only the text of
            // each edit reaches the caller.
            BasicTextField(
                value = TextFieldValue(otpState, TextRange(otpState.length)),
                onValueChange = { value ->
                    onOtpChanged(value.text.take(6))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .keyboardAware(true)
                    .autofill(listOf(AutofillType.SmsOtpCode)) { code -> onOtpChanged(code.take(6)) },
                enabled = enabled,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = keyboardActions,
                maxLines = 1,
                decorationBox = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        modifier = Modifier.alpha(if (enabled) 1f else 0.5f)
                    ) {
                        // padEnd fills with spaces up to six characters, so six slots are always
                        // laid out; for example "12" draws 1, 2 and four blank slots spaced 8.dp
                        // apart. The decoration box never invokes the inner text field, so only
                        // these Text slots are drawn.
                        otpState.padEnd(6).forEach { digit ->
                            Text(
                                text = digit.toString(),
                                color = if (label != null) StatusColors.error else Color.Unspecified
                            )
                        }
                    }
                }
            )
            // Fades the message in and out as label switches between null and non-null; once label
            // is null, orEmpty supplies an empty string for the content while it fades out.
            AnimatedVisibility(visible = label != null) {
                SupportingTextLayout(
                    text = label.orEmpty(),
                    color = StatusColors.error,
                    style = MaterialTheme.typography.caption,
                )
            }

        }

    }

    /**
     * Draws text in the given style with its color replaced by color, so any color set inside
     * style is ignored; the default color comes from the theme's supportingTextColor.
     */
    @Composable
    internal fun SupportingTextLayout(
        text: String,
        color: Color = MaterialTheme.colors.supportingTextColor,
        style: TextStyle,
    ) {

        Text(
            text = text,
            style = style.copy(color = color),
        )
    }

    /**
     * Passes the caller's onClick and enabled to AppIconButton along with the submit icon,
     * PrimaryStyle, 8.dp horizontal padding, a 32.dp buttonHeight and 8.dp rounded corners, for
     * use in a field's trailing slot.
     */
    @Composable
    internal fun TextFieldSubmitTrailingIconButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean,
    ) {
        AppIconButton(
            onClick,
            submitIcon(),
            modifier.padding(horizontal = 8.dp),
            PrimaryStyle,
            enabled,
            32.dp,
            24.dp,
            null,
            buttonHeight = 32.dp,
            shape = RoundedCornerShape(8.dp),
        )

    }

    /**
     * Edits a caller-owned TextFieldState. BasicTextField edits the state with transparent text,
     * while the decorator draws a Text copy of the same state inside the border and padding,
     * shifted by the field's scroll offset so both layers line up. On first composition, whenever
     * the text changes and whenever the field gains focus, onFocusedTextChange is called; if the
     * keyboard is shown and not moving, the cursor rectangle is also brought into view.
     */
    @OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
    @Composable
    fun AppTextField(
        state: TextFieldState,
        modifier: Modifier,
        options: TextFieldOptions = TextFieldOptions(),
        enabled: Boolean = true,
        leadingContent: (@Composable () -> Unit)? = null,
        trailingContent: (@Composable () -> Unit)? = null,
        colors: TextFieldColors = TextFieldDefaults.textFieldColors(
            textColor = MaterialTheme.colors.onSurface,
            backgroundColor = Color.Transparent,
        ),
        textStyle: TextStyle = LocalTextStyle.current,
        contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
        onFocusedTextChange: (TextFieldState) -> Unit = {},
        onClick: () -> Unit = {},
    ) {
        Column(modifier = modifier) {
            // Leading content sits above the field, not beside it, with 8.dp vertical padding.
            if (leadingContent != null) {
                Box(modifier = Modifier.padding(vertical = 8.dp)) {
                    val labelStyle = MaterialTheme.typography.fieldLabel.copy(
                        color = themedColor(NeutralColors.labelLight, NeutralColors.labelDark)
                    )
                    // Providing LocalTextStyle lets plain Text calls inside leadingContent pick up
                    // the themed label style without passing a style.
                    CompositionLocalProvider(LocalTextStyle provides labelStyle) {
                        leadingContent()
                    }
                }
            }
            // An explicit color in textStyle wins; only an unspecified color falls back to the
            // enabled or disabled text color from colors.
            val textColor = textStyle.color.takeOrElse { colors.textColor(enabled).value }
            val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
            val cursorBrush = themed(SolidColor(AccentColors.light), SolidColor(AccentColors.dark))
            val interactionSource = remember { MutableInteractionSource() }
            // Mirrors focus so the border color can follow it; only the onFocusChanged modifier
            // below writes it.
            var isFocused by remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            // Holds the latest layout reported by onTextLayout; it stays null until the first
            // layout, and cursor requests made before then return without scrolling.
            val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
            val bringIntoViewRequester = remember { BringIntoViewRequester() }
            // The same scroll state drives BasicTextField and the overlay's offset, which keeps
            // the visible copy scrolled in step with the real text.
            val scrollState = rememberScrollState()
            val isSingleLine = options.lineLimits == TextFieldLineLimits.SingleLine
            val isImeVisible = WindowInsets.isImeVisible
            // The keyboard counts as settled when its animation source and target insets are
            // equal; requests made while it is still sliding are dropped, not queued.
            val isImeAnimating = WindowInsets.imeAnimationTarget != WindowInsets.imeAnimationSource
            // onFocusedTextChange runs on every call, even with the keyboard hidden or moving;
            // only the scroll request depends on the keyboard state captured in this composition.
            val bringCursorIntoView: (TextFieldState) -> Unit = { fieldState ->
                onFocusedTextChange(fieldState)
                if (isImeVisible && !isImeAnimating) {
                    scope.launch {
                        val layout = textLayoutResult.value ?: return@launch
                        // The layout is read inside the coroutine, so the latest layout is used.
                        // selection.end is the cursor itself when nothing is selected, and the end
                        // offset of a range otherwise.
                        bringIntoViewRequester.bringIntoView(layout.getCursorRect(fieldState.selection.end))
                    }
                }
            }
            // Background, focus tracking and the bring-into-view target sit on the BasicTextField
            // itself, while the border is drawn by the decorator inside it.
            val fieldModifier = Modifier
                .fillMaxWidth()
                .keyboardAware(options.keyboardAware)
                .background(colors.backgroundColor(enabled).value, MaterialTheme.shapes.large)
                .onFocusChanged { focusState ->
                    isFocused = focusState.isFocused
                    // Only gaining focus triggers a scroll request; losing focus just updates
                    // isFocused.
                    if (focusState.isFocused) {
                        bringCursorIntoView(state)
                    }
                }
                .bringIntoViewRequester(bringIntoViewRequester)
            val isError = remember(options, state.text) { false }
            val focusedBorderColor = themedColor(AccentColors.light, AccentColors.dark)
            // With showBorder off, no border modifier is added, so the decorator's Row gets only
            // contentPadding.
            val borderModifier = if (!options.showBorder) {
                Modifier
            } else {
                val borderColor = when {
                    isError -> StatusColors.error
                    isFocused -> focusedBorderColor
                    else -> themedColor(NeutralColors.borderLight, NeutralColors.borderDark)
                }
                // The 2.dp border uses the same large shape as the background, so both share one
                // outline.
                Modifier.border(2.dp, SolidColor(borderColor), MaterialTheme.shapes.large)
            }
            // Exposes the state's text as a State value that LaunchedEffect can be keyed on.
            val text by remember { derivedStateOf(state::text) }
            // A new key cancels the running effect and starts it again; the effect also runs once
            // on first composition, before any focus or edit.
            LaunchedEffect(text) {
                bringCursorIntoView(state)
            }
            // The decorator draws the visible text; the editable text itself stays transparent
            val decorator = TextFieldDecorator { innerTextField ->
                Row(
                    modifier = borderModifier.padding(contentPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The inner field and the overlay share this weighted Box; matchParentSize
                    // gives the overlay the inner field's bounds without changing the Box's
                    // measured size.
                    Box(modifier = Modifier.weight(1f)) {
                        innerTextField()
                        // The overlay is measured without bounds in the scroll direction and then
                        // clipped to the box, so text beyond the visible area is laid out but not
                        // drawn.
                        Text(
                            text = state.text.toString(),
                            style = mergedTextStyle,
                            softWrap = !isSingleLine,
                            modifier = Modifier
                                .matchParentSize()
                                .clipToBounds()
                                .then(
                                    if (isSingleLine) Modifier.wrapContentWidth(Alignment.Start, unbounded = true)
                                    else Modifier.wrapContentHeight(Alignment.Top, unbounded = true)
                                )
                                .offset {
                                    // Moves the overlay against the scroll; for example, a
                                    // single-line field scrolled 40px draws its text 40px to the
                                    // left, where the transparent text and cursor are.
                                    if (isSingleLine) IntOffset(-scrollState.value, 0) else IntOffset(0, -scrollState.value)
                                },
                        )
                    }
                    // Trailing content sits inside the bordered Row, to the right of the text
                    // area.
                    trailingContent?.invoke()
                }
            }
            // The text is drawn transparent but with the merged style's font and size, so the
            // cursor and selection fall on the same glyph positions the overlay draws.
            BasicTextField(
                state = state,
                modifier = fieldModifier,
                enabled = enabled,
                textStyle = mergedTextStyle.copy(color = Color.Transparent),
                keyboardOptions = options.keyboardOptions,
                onKeyboardAction = remember { FieldKeyboardActionHandler() },
                lineLimits = options.lineLimits,
                onTextLayout = { getResult -> textLayoutResult.value = getResult() },
                interactionSource = interactionSource,
                scrollState = scrollState,
                cursorBrush = cursorBrush,
                decorator = decorator,
            )
            TextFieldSupportingText(
                supportingTextState = if (isError) {
                    ContentSupportingText {
                        SupportingTextLayout(
                            text = state.text.length.toString(),
                            style = MaterialTheme.typography.caption,
                        )
                    }
                } else {
                    NoSupportingText
                }
            )
        }
    }

    /**
     * Wraps the Material TextField for callers that hold the value themselves. value is turned
     * into a string with toString, edits longer than maxLength are rejected whole rather than cut,
     * and helper or error text is shown below.
     */
    @Composable
    fun appTextFieldWithValue(
        value: Any,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        readOnly: Boolean = false,
        isError: Boolean = false,
        singleLine: Boolean = true,
        showPlaceholder: Boolean = true,
        showLeadingIcon: Boolean = true,
        showCounter: Boolean = false,
        label: (@Composable () -> Unit)? = null,
        placeholder: (@Composable () -> Unit)? = null,
        leadingIcon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        textStyle: TextStyle = LocalTextStyle.current,
        keyboardOptions: KeyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Done,
        ),
        keyboardActions: KeyboardActions = KeyboardActions(),
        visualTransformation: VisualTransformation = VisualTransformation.None,
        contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
        showTrailingIcon: Boolean = true,
        maxLength: Int? = null,
        autoFocus: Boolean = false,
        showSupportingText: Boolean = true,
        helperText: String? = null,
        errorText: String? = null,
        placeholderColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.54f),
        minHeight: Dp = Dp.Unspecified,
        onTrailingIconClick: (() -> Unit)? = null,
        onLeadingIconClick: () -> Unit = {},
        onFocusChanged: (Boolean) -> Unit = {},
    ) {
        // Selection handles and the selected-text highlight both take the accent color, and only
        // inside this field.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = themedColor(AccentColors.light, AccentColors.dark),
                backgroundColor = themedColor(AccentColors.light, AccentColors.dark),
            )
        ) {
            Column(modifier = modifier) {
                // Placeholder, leading icon and trailing icon are left out when their show flag is
                // false, whatever content was passed.
                TextField(
                    value = value.toString(),
                    onValueChange = { newValue ->
                        if (maxLength == null || newValue.length <= maxLength) {
                            // For example, with maxLength 5 and value "abcde", typing a sixth
                            // character or pasting longer text leaves the value unchanged, because
                            // the whole edit is rejected.
                            onValueChange(newValue)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = minHeight)
                        .onFocusChanged { focusState -> onFocusChanged(focusState.isFocused) },
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = textStyle,
                    label = label,
                    placeholder = if (showPlaceholder) placeholder else null,
                    leadingIcon = if (showLeadingIcon) leadingIcon else null,
                    trailingIcon = if (showTrailingIcon) trailingIcon else null,
                    isError = isError,
                    visualTransformation = visualTransformation,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                )
                // errorText is used only while isError is set, otherwise helperText; nothing is
                // drawn if the chosen text is null or showSupportingText is false.
                val supportingText = if (isError) errorText else helperText
                if (showSupportingText && supportingText != null) {
                    // Reuses the field's own textStyle with only the color replaced: the error
                    // color for errors, placeholderColor for helper text.
                    SupportingTextLayout(
                        text = supportingText,
                        color = if (isError) StatusColors.error else placeholderColor,
                        style = textStyle,
                    )
                }
            }
        }
    }

    /**
     * Cross-fades between supporting-text states. Any state that is not ContentSupportingText
     * draws nothing.
     */
    @Composable
    fun TextFieldSupportingText(
        supportingTextState: SupportingTextState,
        modifier: Modifier = Modifier,
    ) {
        // contentKey is the state's class, so replacing one ContentSupportingText with another
        // reuses the same slot without a fade, while switching to or from NoSupportingText fades.
        AnimatedContent(
            targetState = supportingTextState,
            modifier = modifier,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            contentAlignment = Alignment.Center,
            contentKey = { it::class },
        ) { targetState ->
            if (targetState is ContentSupportingText) {
                targetState.content()
            }
        }
    }
}
