/*
 * Shows the one-time code step of sign-in, with a Route that reads AuthChallengeViewModel and a
 * stateless Screen that draws from AuthChallengeUiState. Typed or autofilled text goes to
 * onCodeChanged, and the view model answers with new state: the code, a loading flag, whether
 * log-in is enabled and an optional error message. Submitting from the log-in button or the
 * keyboard's Done action first clears focus and hides the keyboard, then runs submitAuthChallenge
 * with onAuthenticated. While loading, the field and button are disabled and the top bar shows
 * progress.
 */
package auth.challenge

import android.accounts.Account
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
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
import app.R
import app.onboarding.components.BottomBarColumn
import app.theme2.AppTheme
import app.theme2.LightPalette
import app.theme2.TextColors
import app.theme2.body
import app.theme2.headline
import app.theme2.lightDarkColor
import app.theme2.secondaryText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import app.ui.modifier.autofill
import app.ui.scaffold.TorleTorScaffold
import screens.BaseScreen
import app.ui.textfield.OtpTextField
import buttons.PrimaryStyle
import buttons.TruthButton as PrimaryTruthButton
import com.torletor.core.ui.common.components.basic.TopAppBarLayout

/**
 * Screen takes only plain state and lambdas, so it can be composed without a view model; Route is
 * the entry the navigation destination calls.
 */
internal object AuthChallengeScreen : BaseScreen() {
    @Composable
    fun Route(
        onAuthenticated: (Account) -> Unit,
        viewModel: AuthChallengeViewModel = hiltViewModel(),
    ) {
        // collectAsState turns the view model's uiState stream into Compose state, so each new
        // emission recomposes Screen with the latest values.
        val uiState by viewModel.uiState.collectAsState()
        // onAuthenticated is not called here but handed to submitAuthChallenge, so the view model
        // decides whether and when it runs.
        Screen(
            uiState = uiState,
            onSubmit = { viewModel.submitAuthChallenge(onAuthenticated) },
            onCodeChanged = viewModel::onCodeChanged,
        )
    }

    /**
     * The opt-ins allow the experimental Material 3 and Compose UI APIs used in this screen.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
    @Composable
    fun Screen(
        uiState: AuthChallengeUiState,
        onSubmit: () -> Unit,
        onCodeChanged: (String) -> Unit,
    ) {
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // Both submit paths share this lambda so focus is dropped and the keyboard hidden before
        // onSubmit runs; keyboardController may be null, and then only focus is cleared.
        val submitAndClearFocus = {
            focusManager.clearFocus(force = true)
            keyboardController?.hide()
            onSubmit()
        }
        // The context is needed further down to turn codeErrorMessage into a displayable string.
        val context = LocalContext.current
        // One scroll state drives the column scroll, the top bar's scrolled look through
        // canScrollBackward, and BottomBarColumn.
        val scrollState = rememberScrollState()
        TorleTorScaffold(
            topBar = {
                TopAppBarLayout(
                    title = { Text(stringResource(R.string.auth_challenge_top_bar_title)) },
                    isScrolled = scrollState.canScrollBackward,
                    isLoading = uiState.isLoading,
                )
            },
            bottomBar = {
                BottomBarColumn(scrollState = scrollState) {
                    // The button needs both a finished load and loginButtonEnabled; the Done
                    // action checks the same two conditions, so both paths enable submission
                    // together.
                    PrimaryTruthButton(
                        text = stringResource(R.string.all_log_in),
                        style = PrimaryStyle,
                        enabled = !uiState.isLoading && uiState.loginButtonEnabled,
                        onClick = submitAndClearFocus,
                    )
                }
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .verticalScroll(scrollState)
                        .padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.auth_challenge_title),
                        color = lightDarkColor(TextColors.primaryLight, TextColors.primaryDark),
                        style = AppTheme.typography.headline,
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.auth_challenge_instructions),
                        color = AppTheme.colors.secondaryText,
                        style = AppTheme.typography.body,
                    )
                    Spacer(Modifier.height(16.dp))
                    // The field is marked invalid exactly when codeErrorMessage is non-null. That
                    // same message also drives the trailing icon and the supportingText, so all
                    // three appear together. With no message, supportingText is null and nothing
                    // is shown under the field.
                    OtpTextField(
                        value = uiState.code,
                        onValueChange = onCodeChanged,
                        // Lets the system fill in a one-time code received by SMS
                        modifier = Modifier.autofill(listOf(AutofillType.SmsOtpCode), onFill = onCodeChanged),
                        enabled = !uiState.isLoading,
                        singleLine = true,
                        isValid = uiState.codeErrorMessage == null,
                        placeholder = { Text(stringResource(R.string.auth_challenge_code_placeholder)) },
                        trailingIcon = {
                            if (uiState.codeErrorMessage != null) {
                                // The icon has no contentDescription, so accessibility services
                                // skip it and rely on the supporting text for the error. Its tint
                                // is fixed to LightPalette.surface in both themes.
                                Icon(
                                    imageVector = Icons.Filled.Error,
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                    tint = LightPalette.surface,
                                )
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            if (!uiState.isLoading && uiState.loginButtonEnabled) {
                                // The keyboard action is not disabled along with the button, so
                                // this repeats the button's check; without it Done could submit
                                // while loading or while log-in is disabled.
                                submitAndClearFocus()
                            }
                        }),
                        contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(top = 0.dp, bottom = 0.dp),
                        supportingText = uiState.codeErrorMessage?.let { errorMessage ->
                            errorMessage.asString(context)
                        },
                    )
                }
            },
        )
    }
}
