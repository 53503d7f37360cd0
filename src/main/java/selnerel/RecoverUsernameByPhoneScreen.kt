/*
 * Shows the screen for recovering a username by phone number. Route collects the view model's UI
 * state in a lifecycle-aware way and passes it, along with stable callbacks, to the stateless
 * Screen. Screen builds a scaffold with a top bar, a scrolling form and a bottom button bar, and
 * all three share one ScrollState. Edits to the phone field go back to the view model through
 * onPhoneNumberChange. Both the Send button and the keyboard's Done action use the same wrapper,
 * which clears focus and the keyboard before calling onSendSMS. Tapping the country-code prefix
 * navigates to the country-code selection destination.
 */
package selnerel

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import screens.BaseScreen as ComposeConstants
import app.errors.errorMessage
import locals.LocalNavigator
import app.navigation.screens.SignInNavGraph
import app.theme2.AppTheme
import app.theme2.GrayPalette
import app.theme2.LightPalette
import app.theme2.adaptiveColor
import app.theme2.displayTextStyle
import app.theme2.largeTextStyle
import app.theme2.secondaryText
import app.theme2.smallTextStyle
import app.ui.modifier.autofill
import app.onboarding.components.BottomBarColumn
import app.ui.components.TruthScaffold
import app.ui.textfield.truthTextFieldWithHighlight
import buttons.PrimaryStyle
import buttons.TruthButton
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as TruthTopAppBar

object RecoverUsernameByPhoneScreen : ComposeConstants() {
    /**
     * hiltViewModel() obtains the view model from the current ViewModelStoreOwner, so tests or
     * previews can pass their own instance instead.
     */
    @Composable
    fun Route(viewModel: RecoverUsernameByPhoneViewModel = hiltViewModel()) {
        val navigator = LocalNavigator.current
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
        // Reading .value here makes Route recompose on every new state.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

        // Remembering the bound reference keyed on the view model keeps one function instance
        // across recompositions, so the remember keys that depend on onSend inside Screen stay
        // unchanged.
        val onSendSMS: () -> Unit =
            remember(viewModel) {
                viewModel::onSendSMS
            }

        val onPhoneNumberChanged: (value: TextFieldValue) -> Unit =
            remember(viewModel) {
                viewModel::onPhoneNumberChange
            }

        // This is keyed on the navigator, so the lambda is rebuilt only if a different navigator
        // is provided.
        val onSelectCountryCode: () -> Unit =
            remember(navigator) {
                {
                    navigator
                        .navigateTo(
                            SignInNavGraph.RecoverUsernameByPhoneDestination.CountryCodeSelectionDestination.CountryCodeSelectionRoute,
                            null
                        )
                }
            }

        Screen(
            uiState = uiState,
            onSend = onSendSMS,
            onPhoneNumberChanged = onPhoneNumberChanged,
            onSelectCountryCode = onSelectCountryCode
        )
    }

    @Composable
    fun Screen(
        uiState: RecoverUsernameByPhoneUiState,
        onSend: () -> Unit,
        onPhoneNumberChanged: (value: TextFieldValue) -> Unit,
        onSelectCountryCode: () -> Unit
    ) {
        // The controller can be null when no software keyboard is available, which is why the
        // wrapper below calls hide() through a safe call.
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // Drops focus and hides the keyboard before sending
        val onSendAndHideKeyboard: () -> Unit =
            remember(focusManager, keyboardController, onSend) {
                {
                    // With force = true, focus is cleared even if the focused field asks to keep
                    // it.
                    focusManager.clearFocus(force = true)
                    keyboardController?.hide()
                    onSend()
                }
            }
        val context = LocalContext.current
        // This single scroll state drives the top bar's scrolled look, the content scroll and the
        // bottom bar, so all three follow the same position.
        val scrollState = rememberScrollState()
        // The scaffold passes its inner padding as it. ContentColumn applies it outside the scroll
        // so the form does not slide under the bars.
        TruthScaffold(
            topBar = { TopAppBarLayout(scrollState, uiState) },
            content = {
                ContentColumn(
                    scrollState,
                    uiState,
                    context,
                    onSendAndHideKeyboard,
                    onPhoneNumberChanged,
                    onSelectCountryCode,
                    it
                )
            },
            bottomBar = { LoadingButtonBar(scrollState, uiState, onSendAndHideKeyboard) }
        )
    }

    /**
     * isScrolled becomes true as soon as the content has moved down from the top, because from
     * then on it can scroll backward.
     */
    @Composable
    private fun TopAppBarLayout(
        scrollState: ScrollState,
        uiState: RecoverUsernameByPhoneUiState
    ) = TruthTopAppBar(
        titleContent = { Text(text = stringResource(R.string.forgot_username)) },
        isScrolled = scrollState.canScrollBackward,
        isLoading = uiState.isLoading
    )

    /**
     * The scaffold padding sits outside verticalScroll, while the horizontal 16dp padding comes
     * after it and so belongs to the scrolled content.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Composable
    private fun ContentColumn(
        scrollState: ScrollState,
        uiState: RecoverUsernameByPhoneUiState,
        context: Context,
        onSendSMS: () -> Unit,
        onPhoneNumberChanged: (value: TextFieldValue) -> Unit,
        onSelectCountryCode: () -> Unit,
        paddingValues: PaddingValues
    ) = Column(
        Modifier
            .padding(paddingValues)
            .verticalScroll(scrollState, enabled = true)
            .padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(16.dp))
        Text(
            text =
            stringResource(
                R.string.recover_username_title
            ),
            color = adaptiveColor(GrayPalette.gray900, GrayPalette.gray50),
            style =
            largeTextStyle(
                AppTheme.typography
            )
        )
        Spacer(Modifier.height(height = 8.dp))
        Text(
            text =
            stringResource(
                R.string.recover_username_by_phone_description
            ),
            color = AppTheme.colors.secondaryText,
            style =
            smallTextStyle(
                AppTheme.typography
            )
        )
        Spacer(Modifier.height(16.dp))
        // The field is disabled while loading. It is shown as invalid whenever uiState.error is
        // non-null, and in that case its error text is the message errorMessage produces for that
        // error.
        truthTextFieldWithHighlight(
            value = uiState.phoneNumber,
            onValueChange =
            onPhoneNumberChanged,
            modifier =
            Modifier.autofill(
                autofillTypes = listOf(AutofillType.PhoneNumber),
                // Autofilled numbers arrive as plain text; the cursor goes to the end
                onFill =
                remember<(String) -> Unit>(onPhoneNumberChanged) {
                    {
                        // Autofill goes through the same change handler as typing, so the view
                        // model sees one kind of update either way.
                        onPhoneNumberChanged(
                            TextFieldValue(
                                text = it,
                                selection = TextRange(it.length)
                            )
                        )
                    }
                }
            ),
            enabled = !uiState.isLoading,
            isConnected = true,
            isValid = uiState.error == null,
            placeholder = { Text(text = stringResource(R.string.phone_number)) },
            leadingIcon = { countryCodeRow(uiState, onSelectCountryCode) },
            trailingIcon = { errorIcon(uiState) },
            keyboardOptions =
            KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            keyboardActions =
            KeyboardActions(
                onDone =
                remember<KeyboardActionScope.() -> Unit>(uiState, onSendSMS) {
                    {
                        submitIfReady(uiState, onSendSMS, this)
                    }
                }
            ),
            contentPadding = PaddingValues(0.dp),
            errorText =
            uiState
                .error
                ?.let {
                    errorMessage(
                        it,
                        context
                    )
                },
            textColor = adaptiveColor(GrayPalette.gray900, GrayPalette.gray50)
        )
    }

    /**
     * The bottom bar receives the shared scroll state. The button's enabled rule is the same one
     * that submitIfReady applies to the Done key, so both ways of sending follow one condition.
     */
    @Composable
    private fun LoadingButtonBar(
        scrollState: ScrollState,
        uiState: RecoverUsernameByPhoneUiState,
        onSendSMS: () -> Unit
    ) = BottomBarColumn(scrollState = scrollState) {
        TruthButton(
            text =
            stringResource(
                R.string.send_code
            ),
            style =
            PrimaryStyle,
            enabled =
            !uiState.isLoading &&
                uiState
                    .sendButtonEnabled,
            onClick = {
                onSendSMS()
            }
        )
    }

    /**
     * Draws the field's leading prefix: the country flag and the dialing code. For example, a
     * phoneCode of "44" is shown as "+44". The whole row opens country selection but does not
     * respond while loading.
     */
    @Composable
    private fun countryCodeRow(
        uiState: RecoverUsernameByPhoneUiState,
        onSelectCountryCode: () -> Unit
    ) {
        // The 48dp minimum height gives the prefix a full-size touch target even though the text
        // is smaller.
        Row(
            Modifier
                .defaultMinSize(minHeight = 48.dp)
                .padding(start = 12.dp, end = 8.dp)
                .clickable(
                    enabled =
                    !uiState.isLoading,
                    onClick =
                    onSelectCountryCode
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(Modifier.padding(4.dp)) {
                // Line height equals font size, so the 24sp flag glyph gets no extra vertical
                // spacing inside its 4dp padded box.
                Text(
                    text = uiState.countryCode.flag,
                    fontSize = 24.sp,
                    lineHeight = 24.sp
                )
            }
            Spacer(Modifier.width(4.dp))
            Text(
                text =
                "+".plus(
                    uiState
                        .countryCode
                        .phoneCode
                ),
                style =
                MaterialTheme.typography.let {
                    // This text takes its style from MaterialTheme typography, whereas the title
                    // and description use AppTheme.typography.
                    displayTextStyle(
                        it
                    )
                }
            )
            Spacer(Modifier.width(4.dp))
        }
    }

    @Composable
    private fun errorIcon(
        uiState: RecoverUsernameByPhoneUiState
    ) {
        // The icon appears only when an error is present, matching the isValid flag passed to the
        // field. Its null content description keeps it out of accessibility announcements.
        if (uiState.error != null) {
            Icon(
                Icons.Default.Info,
                null,
                modifier =
                Modifier.size(
                    20.dp
                ),
                tint = LightPalette.outline
            )
        }
    }

    /**
     * Sends only when not loading and sending is allowed. Otherwise pressing Done does nothing,
     * and because the passed callback is the hiding wrapper, the keyboard then stays open.
     */
    private fun submitIfReady(
        uiState: RecoverUsernameByPhoneUiState,
        onSendSMS: () -> Unit,
        keyboardActionScope: KeyboardActionScope
    ) {
        if (!uiState.isLoading &&
            uiState.sendButtonEnabled
        ) {
            onSendSMS()
        }
    }
}
