/*
 * Shows a form that collects an email address to recover a forgotten username or password, and
 * ties a Hilt view model to a stateless composable. Route collects the view model's state and
 * passes it to Screen along with method references for sending and for editing the email. Screen
 * draws everything from that one state object. Each keystroke and autofill goes back through
 * onEmailChanged. The send button and the keyboard Done action share one handler that drops focus
 * and hides the keyboard before sending. While isLoading is true, both the field and sending are
 * disabled.
 */
package selnerel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.modifier.autofill
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.ExperimentalComposeUiApi
import app.theme2.GrayPalette
import app.theme2.themedColor
import screens.BaseScreen
import app.onboarding.components.BottomBarColumn
import buttons.LargeButton
import buttons.PrimaryStyle
import com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailViewModel
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as AppTopBar
import app.theme2.StatusColors
import app.theme2.bodyText
import app.theme2.screenTitle
import app.theme2.secondaryText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import resources.R
import app.ui.scaffold.AppScaffold
import app.ui.textfield.AppTextField

/**
 * Screen takes only plain state and callbacks, so it can be called without a view model; Route is
 * the entry point bound to the view model.
 */
object SelneRelByEmailScreen : BaseScreen() {
    @Composable
    fun Route(
        viewModel: SelneRelByEmailViewModel = hiltViewModel(),
    ) {
        // The state is collected with lifecycle awareness, and reading it through by recomposes
        // this function on each new emission.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        
        // Keyed on viewModel, each function object is kept across recompositions and is only
        // recreated when a different view model instance arrives.
        val onSend = remember(viewModel) { viewModel::sendEmail }
        val onEmailChanged = remember(viewModel) { viewModel::updateEmail }

        Screen(
            uiState = uiState,
            onSend = onSend,
            onEmailChanged = onEmailChanged,
        )
    }

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
    @Composable
    fun Screen(
        uiState: SelneRelUiState,
        onSend: () -> Unit,
        onEmailChanged: (String) -> Unit,
    ) {
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // Focus is cleared with force = true and the keyboard is hidden before onSend runs, so the
        // field is no longer being edited when the request starts. The controller is nullable, so
        // hiding is skipped when none is available.
        val onSendClick = {
            focusManager.clearFocus(force = true)
            keyboardController?.hide()
            onSend()
        }
        // The context is needed only to turn an ErrorMessage into text through asString.
        val context = LocalContext.current
        // One scroll state is shared by the top bar divider, the bottom bar and the content
        // column.
        val scrollState = rememberScrollState()

        AppScaffold(
            topBar = {
                AppTopBar(
                    title = { Text(text = stringResource(R.string.recover_credential_top_bar_title)) },
                    showDivider = scrollState.canScrollBackward,
                    isLoading = uiState.isLoading,
                )
            },
            bottomBar = {
                BottomBarColumn(scrollState = scrollState) {
                    val sendButtonStyle = PrimaryStyle
                    val isSendButtonEnabled = uiState.sendButtonEnabled
                    val isLoading = uiState.isLoading

                    // Both conditions must hold: sendButtonEnabled true while isLoading is true
                    // still gives a disabled button.
                    LargeButton(
                        text = stringResource(R.string.recover_credential_send),
                        style = sendButtonStyle,
                        enabled = !isLoading && isSendButtonEnabled,
                        onClick = onSendClick,
                    )
                }
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .verticalScroll(scrollState)
                        .padding(horizontal = 16.dp),
                ) {
                    // The when has no else branch, so it covers the sealed subtypes exhaustively,
                    // and a new subtype fails to compile here until it gets a description.
                    val description = when (uiState) {
                        is SelneRelUiState.RecoverUsername -> R.string.recover_username_description
                        is SelneRelUiState.RecoverPassword -> R.string.recover_password_description
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = stringResource(R.string.recover_credential_title),
                        color = themedColor(GrayPalette.gray50, GrayPalette.gray800),
                        style = MaterialTheme.typography.screenTitle,
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text = stringResource(description),
                        color = MaterialTheme.colors.secondaryText,
                        style = MaterialTheme.typography.bodyText,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // A null emailErrorMessage means no error: then errorText is null, isValid is
                    // true and no trailing icon is drawn.
                    val errorText = uiState.emailErrorMessage?.let {
                        it.asString(context)
                    }

                    // The autofill modifier sends autofilled addresses through the same
                    // onEmailChanged as typing, so the view model sees both paths alike.
                    AppTextField(
                        value = uiState.email,
                        onValueChange = onEmailChanged,
                        // Email autofill for the field
                        modifier = Modifier.autofill(listOf(AutofillType.EmailAddress), onEmailChanged),
                        enabled = !uiState.isLoading,
                        singleLine = true,
                        isValid = uiState.emailErrorMessage == null,
                        label = { Text(text = stringResource(R.string.email_address)) },
                        trailingIcon = {
                            if (uiState.emailErrorMessage != null) {
                                // The icon is decorative with no content description, because the
                                // message itself is shown through the error parameter.
                                Icon(
                                    imageVector = Icons.Filled.Error,
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                    tint = StatusColors.error,
                                )
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                if (!uiState.isLoading && uiState.sendButtonEnabled) {
                                    // This is the same check as the button's enabled flag, so Done
                                    // cannot send when the button would be disabled.
                                    onSendClick()
                                }
                            }
                        ),
                        contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(top = 0.dp, bottom = 0.dp),
                        error = errorText,
                    )
                }
            },
        )
    }
}
