/*
 * Shows a password recovery form that asks for a phone number and a username, then sends an SMS
 * code. Route connects the screen to a Hilt-provided view model: it collects the view model's UI
 * state and passes its update and send methods down as callbacks. Screen draws everything from
 * that one state value, so loading, validation errors and whether sending is allowed all come from
 * the view model. Text edits, autofill results and the send action flow back up through the
 * callbacks, and a forgot-username link leaves for the credential recovery method route.
 */
package selnerel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.modifier.autofill
import app.onboarding.components.BottomBarColumn
import buttons.AppButton
import buttons.AppButton as AppTextButton
import buttons.ButtonStyle
import app.theme2.themedColor
import com.torletor.app.R
import com.torletor.app.features.authenticator.signin.selnerel.Credential
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as TopBar
import app.navigation.screens.SignInNavGraph
import locals.LocalNavigator as LocalNavHandler
import app.ui.scaffold.AppScaffold
import screens.BaseScreen
import app.ui.textfield.AppTextField
import app.theme2.StatusColors.error as ErrorRed
import app.theme2.AppColors.TextPrimaryDark
import app.theme2.AppColors.TextPrimaryLight
import app.theme2.body
import app.theme2.screenTitle
import app.theme2.secondaryText

/**
 * Singleton screen that holds both the state-connected entry point and the stateless layout it
 * delegates to.
 */
internal object RecoverPasswordByPhoneScreen : BaseScreen() {

    /**
     * Entry point; the default argument gets the view model from Hilt, so callers normally pass
     * nothing.
     */
    @Composable
    fun Route(
        viewModel: RecoverPasswordByPhoneViewModel = hiltViewModel(),
    ) {
        val navigator = LocalNavHandler.current
        // Collecting as state makes each new UI state emission recompose the screen with the
        // latest values.
        val uiState by viewModel.uiState.collectAsState()
        // The view model's handlers pass through unchanged as method references. Only the
        // forgot-username action is built here, and it opens the credential recovery method route
        // for Credential.Username.
        Screen(
            uiState = uiState,
            onSend = viewModel::sendSmsCode,
            onUsernameChanged = viewModel::updateUsername,
            onPhoneNumberChanged = viewModel::updatePhoneNumber,
            onForgotUsername = {
                navigator.navigateTo(SignInNavGraph.CredentialRecoveryMethodDestination.CredentialRecoveryMethodRoute(Credential.Username), null)
            },
        )
    }

    /**
     * Draws only from uiState and reports every input through the callbacks. Apart from scroll
     * position it keeps no state of its own, so it can be driven with any fixed state.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Composable
    fun Screen(
        uiState: RecoverPasswordByPhoneUiState,
        onSend: () -> Unit,
        onUsernameChanged: (TextFieldValue) -> Unit,
        onPhoneNumberChanged: (TextFieldValue) -> Unit,
        onForgotUsername: () -> Unit,
    ) {
        // LocalSoftwareKeyboardController can be null, which is why hide is called with a safe
        // call below.
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current

        // Clears focus and hides the keyboard before sending.
        val onSendClick = {
            focusManager.clearFocus(true)
            keyboardController?.hide()
            onSend()
        }
        // The context is needed because the error values in the state become text through
        // asString(context) rather than stringResource.
        val context = LocalContext.current
        // The column, the top bar and the bottom bar share one scroll state, so all three see the
        // same position; canScrollBackward turns true once the column has moved down from its top.
        val scrollState = rememberScrollState()

        AppScaffold(
            topBar = {
                TopBar(
                    title = { Text(text = stringResource(R.string.recover_password)) },
                    isScrolled = scrollState.canScrollBackward,
                    isLoading = uiState.isLoading,
                )
            },
            bottomBar = {
                BottomBarColumn(scrollState = scrollState) {
                    // Enabled only when nothing is loading and the state allows sending. The
                    // username field's Done action repeats this check because keyboard actions
                    // ignore the button's enabled flag.
                    AppButton(
                        text = stringResource(R.string.send),
                        style = ButtonStyle.Primary,
                        enabled = !uiState.isLoading && uiState.canSend,
                        onClick = onSendClick,
                    )
                }
            },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(scrollState)
                    .padding(horizontal = 16.dp)
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.recover_password_by_phone_title),
                    color = themedColor(TextPrimaryLight, TextPrimaryDark),
                    style = MaterialTheme.typography.screenTitle,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.recover_password_by_phone_description),
                    color = MaterialTheme.colors.secondaryText,
                    style = MaterialTheme.typography.body,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The phone field comes first, and its Next action moves focus on to the username
                // field. Both fields are disabled while loading, so their text cannot change
                // during a request.
                AppTextField(
                    value = uiState.phoneNumber,
                    onValueChange = onPhoneNumberChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .autofill(listOf(AutofillType.PhoneNumber)) {
                            // Autofill delivers a plain string, so it is wrapped with the caret at
                            // the end. For "5551234", length 7, the selection is TextRange(7), a
                            // collapsed cursor after the last digit. It uses the same callback as
                            // typing, so the view model handles both alike.
                            onPhoneNumberChanged(TextFieldValue(text = it, selection = TextRange(it.length)))
                        },
                    enabled = !uiState.isLoading,
                    singleLine = true,
                    isValid = uiState.phoneNumberErrorMessage == null,
                    label = { Text(text = stringResource(R.string.phone_number)) },
                    placeholder = { Text(text = stringResource(R.string.phone_number_placeholder)) },
                    trailingIcon = {
                        if (uiState.phoneNumberErrorMessage != null) {
                            // Shown only when a phone error exists. isValid comes from the same
                            // null check, so the icon and the field's error look always agree.
                            Icon(
                                imageVector = Icons.Filled.Error,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = ErrorRed,
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Next,
                    ),
                    contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 0.dp, bottom = 0.dp),
                    errorMessage = uiState.phoneNumberErrorMessage?.asString(context),
                )
                Spacer(modifier = Modifier.height(12.dp))
                AppTextField(
                    value = uiState.username,
                    onValueChange = onUsernameChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .autofill(listOf(AutofillType.Username)) {
                            // Wrapped the same way as the phone autofill, with the caret placed
                            // after the filled username.
                            onUsernameChanged(TextFieldValue(text = it, selection = TextRange(it.length)))
                        },
                    enabled = !uiState.isLoading,
                    singleLine = true,
                    isValid = uiState.usernameErrorMessage == null,
                    label = { Text(text = stringResource(R.string.username)) },
                    trailingIcon = {
                        if (uiState.usernameErrorMessage != null) {
                            Icon(
                                imageVector = Icons.Filled.Error,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = ErrorRed,
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (!uiState.isLoading && uiState.canSend) {
                                // Done on the last field sends through onSendClick, so focus and
                                // keyboard are dismissed just as they are for the button.
                                onSendClick()
                            }
                        },
                    ),
                    contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 0.dp, bottom = 0.dp),
                    errorMessage = uiState.usernameErrorMessage?.asString(context),
                )
                Spacer(modifier = Modifier.height(16.dp))
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // This link does not depend on the field contents; it is disabled only while a
                    // request is loading.
                    AppTextButton(
                        text = stringResource(R.string.forgot_username),
                        style = ButtonStyle.Link,
                        enabled = !uiState.isLoading,
                        onClick = onForgotUsername,
                    )
                }
            }
        }
    }
}
