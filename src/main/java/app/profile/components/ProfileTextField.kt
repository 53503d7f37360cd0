/*
 * Builds the profile-editing inputs for bio, display name, location and website. Each public
 * function is a thin wrapper that picks a label, keyboard options and limits, then passes them to
 * one private builder. That builder sets up a TextBox field with an error state, read-only
 * handling, a Done action that hides the keyboard, and a focus listener that stores whether the
 * field is focused. On each text layout pass, scrollIntoView checks that flag and, only while the
 * field is focused, asks the bring-into-view requester to reveal the cursor.
 */
package app.profile.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.common.config.LocalInstanceConfiguration
import app.common.locals.LocalIsReadOnly
import app.text.limit.CharLimitTransformation
import app.theme.inputText
import app.ui.textfield.TextBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reusable text field component for profile editing
 * Supports various keyboard types and scrolls into view when focused
 */
object ProfileTextField {
    /**
     * The only input that is multi-line, shows a character count, has a 100dp minimum height and
     * applies a visual transformation.
     */
    @Composable
    fun BioInput(
        text: TextFieldValue,
        onTextChanged: (TextFieldValue) -> Unit,
        modifier: Modifier = Modifier,
        errorMessage: String? = null,
    ) {
        val maxDescriptionLength = bioMaxCharacters
        // Read from the instance configuration and handed to CharLimitTransformation along with
        // the limit, so the instance setting feeds the bio's visual transformation.
        val charactersReservedPerUrl = LocalInstanceConfiguration.current.charactersReservedPerUrl
        val colorScheme = MaterialTheme.colors
        val isDarkTheme = isSystemInDarkTheme()
        // Rebuilt on each recomposition from the current theme colors and dark-mode flag, so a
        // theme switch recolors the text. Its limit comes from bioMaxCharacters, the same value
        // passed as maxCharacters below.
        val charLimitTransformation =
            CharLimitTransformation(
                maxCharCount = maxDescriptionLength,
                charactersReservedPerUrl = charactersReservedPerUrl,
                specialWordColor = colorScheme.primary,
                errorColor = colorScheme.error,
                systemInDarkTheme = isDarkTheme,
            )

        // Uses ImeAction.Default, where the single-line inputs use Next or Done.
        CreateProfileTextField(
            text,
            onTextChanged,
            stringResource(R.string.profile_bio),
            errorMessage,
            KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Default),
            modifier,
            singleLine = false,
            minHeight = 100.dp,
            maxCharacters = bioMaxCharacters,
            showCharacterCount = true,
            visualTransformation = charLimitTransformation,
        )
    }

    /**
     * Relies on the builder's single-line defaults. Because keyboardActions only defines onDone,
     * Next keeps the field's default handling.
     */
    @Composable
    fun DisplayNameInput(
        text: TextFieldValue,
        onTextChanged: (TextFieldValue) -> Unit,
        modifier: Modifier = Modifier,
        errorMessage: String? = null,
    ) {
        CreateProfileTextField(
            text,
            onTextChanged,
            stringResource(R.string.profile_display_name),
            errorMessage,
            KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Next),
            modifier,
        )
    }

    @Composable
    fun LocationInput(
        text: TextFieldValue,
        onTextChanged: (TextFieldValue) -> Unit,
        modifier: Modifier = Modifier,
        errorMessage: String? = null,
    ) {
        // Done is the one action the builder handles: it hides the software keyboard.
        CreateProfileTextField(
            text,
            onTextChanged,
            stringResource(R.string.profile_location),
            errorMessage,
            KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Done),
            modifier,
        )
    }

    @Composable
    fun WebsiteInput(
        text: TextFieldValue,
        onTextChanged: (TextFieldValue) -> Unit,
        modifier: Modifier = Modifier,
        errorMessage: String? = null,
    ) {
        // Turns off capitalization and autocorrect and asks for a Uri keyboard, so typed addresses
        // are not altered.
        CreateProfileTextField(
            text,
            onTextChanged,
            stringResource(R.string.profile_website),
            errorMessage,
            KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Uri,
                imeAction = ImeAction.Next,
            ),
            modifier,
        )
    }

    // Helper function to handle focus event and update visibility flag
    private fun focusEventHandler(
        visible: MutableState<Boolean>,
        focusState: FocusState,
    ) {
        // Set to true when the field gains focus and false when it loses it. scrollIntoView
        // scrolls only while this flag is true.
        visible.value = focusState.isFocused
    }

    // Helper function to render the label
    @Composable
    private fun renderLabel(text: String) {
        // Uses the same typography as the field's own text.
        Text(text, style = MaterialTheme.typography.inputText)
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun CreateProfileTextField(
        text: TextFieldValue,
        onTextChanged: (TextFieldValue) -> Unit,
        label: String,
        errorMessage: String?,
        keyboardOptions: KeyboardOptions,
        modifier: Modifier = Modifier,
        singleLine: Boolean = true,
        minHeight: Dp = Dp.Unspecified,
        maxCharacters: Int = defaultMaxCharacters,
        showCharacterCount: Boolean = false,
        visualTransformation: VisualTransformation = VisualTransformation.None,
    ) {
        // Captured during composition so scrollIntoView, which is not composable, can convert dp
        // to pixels.
        val density = LocalDensity.current
        // Both 16dp values are used twice, as the content padding and as the scroll offset.
        // Changing them here moves both together.
        val screenHeightFractionTop = 16.dp
        val screenHeightFractionBottom = 16.dp
        // Null, empty or whitespace-only messages count as no error. For example, "  " gives
        // isError false, so no warning icon appears.
        val isError = !errorMessage.isNullOrBlank()
        // Remembered so that the requester attached through the modifier and the one used in
        // scrollIntoView are the same instance across recompositions.
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val coroutineScope = rememberCoroutineScope()
        // Starts false, so layout passes that happen before the field is focused trigger no
        // scrolling.
        val textFieldVisibleState = remember { mutableStateOf(false) }

        val keyboardController = LocalSoftwareKeyboardController.current
        // A read-only composition local disables the field rather than hiding it.
        val enabled = !LocalIsReadOnly.current
        // Only onDone is overridden. Next and Default actions keep their default behavior.
        val keyboardActions =
            KeyboardActions(onDone = { keyboardController?.hide() })
        TextBox.textFieldWithValue(
            text = text,
            onValueChange = onTextChanged,
            modifier =
                modifier
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusChanged { focusState ->
                        focusEventHandler(textFieldVisibleState, focusState)
                    },
            enabled = enabled,
            singleLine = singleLine,
            isError = isError,
            autoFocus = false,
            label = { renderLabel(label) },
            trailingIcon =
                if (isError) {
                    {
                        // contentDescription is null, so accessibility services do not announce
                        // the icon. The error itself is passed as errorMessage.
                        Icon(
                            imageVector = Icons.Filled.Warning,
                            contentDescription = null,
                            tint = MaterialTheme.colors.error,
                        )
                    }
                } else {
                    // With no error, the trailing icon slot is left empty.
                    null
                },
            textStyle = MaterialTheme.typography.inputText,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            transformation = visualTransformation,
            contentPadding =
                TextFieldDefaults.textFieldWithoutLabelPadding(
                    top = screenHeightFractionTop,
                    bottom = screenHeightFractionBottom,
                ),
            maxCharacters = maxCharacters,
            showCharacterCount = showCharacterCount,
            errorMessage = errorMessage,
            minHeight = minHeight,
            onTextLayout = { textLayoutResult ->
                scrollIntoView(
                    text,
                    density,
                    coroutineScope,
                    textFieldVisibleState,
                    screenHeightFractionTop,
                    screenHeightFractionBottom,
                    bringIntoViewRequester,
                    textLayoutResult,
                )
            },
        )
    }

    /**
     * Runs on every text layout of the builder's field, for example while typing, so one focused
     * edit can launch several scroll requests.
     */
    @OptIn(ExperimentalFoundationApi::class)
    private fun scrollIntoView(
        text: TextFieldValue,
        density: Density,
        coroutineScope: CoroutineScope,
        textFieldVisibleState: MutableState<Boolean>,
        screenHeightFractionTop: Dp,
        screenHeightFractionBottom: Dp,
        bringIntoViewRequester: BringIntoViewRequester,
        textLayoutResult: TextLayoutResult,
    ) {
        if (textFieldVisibleState.value) {
            // For a range selection, the start of the range is revealed, not the end.
            val cursorPosition = text.selection.start
            val cursorRect = textLayoutResult.getCursorRect(cursorPosition)
            // Both edges of the cursor rect are shifted by the total vertical padding
            val offset =
                with(density) {
                    // Example: at density 2.0, 16dp + 16dp gives 64px, so a cursor rect spanning
                    // 40..80 is requested as 104..144.
                    screenHeightFractionBottom.toPx() + screenHeightFractionTop.toPx()
                }
            // bringIntoView suspends, so it runs in the remembered composition scope. That scope
            // is cancelled when the field leaves composition, which also cancels any pending
            // scroll.
            coroutineScope.launch {
                bringIntoViewRequester.bringIntoView(
                    cursorRect.copy(top = cursorRect.top + offset, bottom = cursorRect.bottom + offset),
                )
            }
        }
    }
}
