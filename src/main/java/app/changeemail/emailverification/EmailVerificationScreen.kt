/*
 * Shows the step where the user enters the six-character code sent to an email address and can ask
 * for a new code once a countdown ends. Route collects the view model's state, reads its fields
 * and passes them to the stateless Screen, together with the model's handlers. Screen only mirrors
 * those values. Typed input, SMS code autofill, the keyboard's Done key and both buttons report
 * back through the handlers. The view model owns the code, its validity, the error, the countdown
 * and whether resending is allowed.
 */
package app.changeemail.emailverification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import infobar.InfoBarHost
import com.torletor.app.features.discover.layoutLoadingOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.HeightSpacer
import com.torletor.core.ui.common.components.basic.WeightSpacer
import com.torletor.core.ui.common.components.basic.WidthSpacer
import buttons.ButtonStyle
import buttons.LargeButton as TruthSocialButton
import buttons.MediumButton as TruthSocialTextButton
import app.ui.modifier.autofill
import screens.BaseScreen
import app.R.string as StringResources
import app.ui.scaffold.TorleTorScaffold as TruthSocialScaffold
import textfield.TruthSocialOtpField
import app.theme2.AppTheme
import androidx.compose.ui.ExperimentalComposeUiApi
import app.changeemail.emailverification.EmailVerificationViewState as EmailVerificationUiState
import app.theme2.body
import app.theme2.secondaryText
import app.theme2.title
import java.util.Locale

internal object EmailVerificationScreen : BaseScreen() {
    @Composable
    fun Route(viewModel: EmailVerificationViewModel = hiltViewModel()) {
        // collectAsState subscribes to the state flow, so each new emission recomposes Route with
        // fresh values.
        val state = viewModel.uiState.collectAsState().value
        // Route reads its fields only from the State variant of the view state.
        val uiState = state as EmailVerificationUiState.State
        // Each handler reference is wrapped in remember keyed on viewModel. The lambdas handed to
        // Screen therefore stay the same objects across recompositions for as long as the view
        // model is the same.
        Screen(
            loadingState = uiState.loadingState,
            email = uiState.email,
            newEmail = uiState.newEmail,
            code = uiState.code,
            isCodeValid = uiState.isCodeValid,
            onCodeChanged = remember(viewModel) { viewModel::onCodeChanged },
            onSubmit = remember(viewModel) { viewModel::onConfirmClicked },
            onResendCode = remember(viewModel) { viewModel::onResendClicked },
            codeEntryError = uiState.codeEntryError,
            canResend = uiState.canResend,
            countdownSeconds = uiState.resendCountdownSeconds,
        )
    }

    /**
     * Screen takes every value as a parameter, so it can be driven with plain values. If a caller
     * omits the last two arguments, canResend is false and countdownSeconds is 30. The timer then
     * reads 0:30 (30 / 60 = 0, 30 % 60 = 30), and the resend button stays disabled.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Screen(
        loadingState: LoadingState,
        email: String,
        newEmail: String?,
        code: String,
        isCodeValid: Boolean,
        onCodeChanged: (String) -> Unit,
        onSubmit: () -> Unit,
        onResendCode: () -> Unit,
        codeEntryError: Int?,
        canResend: Boolean = false,
        countdownSeconds: Int = 30,
    ) {
        // Only LoadingState.LOADING counts as loading; every other LoadingState value passes
        // isLoading as false.
        TruthSocialScaffold(
            // The info bar shows the errors of this screen's requests (a wrong code, a refused address).
            snackbarHost = { InfoBarHost() },
            title = { },
            content = { paddingValues ->
                layoutLoadingOrContent(
                    { },
                    isLoading = loadingState == LoadingState.LOADING,
                ) {
                    Column(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 24.dp,
                                end = 16.dp,
                                // Keep the content above the keyboard while it is open
                                bottom = if (WindowInsets.ime.asPaddingValues().calculateBottomPadding() > 0.dp) {
                                    WindowInsets.ime.asPaddingValues().calculateBottomPadding()
                                } else {
                                    // While the keyboard is closed the IME inset is 0.dp, and the
                                    // scaffold's bottom padding applies. While it is open, the
                                    // keyboard height replaces that padding instead of being added
                                    // to it.
                                    paddingValues.calculateBottomPadding()
                                },
                            ),
                    ) {
                        Text(
                            text = stringResource(StringResources.EMAIL_VERIFICATION_TITLE),
                            modifier = Modifier.padding(
                                bottom = 8.dp,
                            ),
                            style = AppTheme.typography.title,
                        )
                        // The pending newEmail is preferred; when it is null the current email is
                        // shown instead.
                        Text(
                            text = stringResource(StringResources.EMAIL_VERIFICATION_DESCRIPTION, newEmail ?: email),
                            style = AppTheme.typography.body,
                        )
                        HeightSpacer(24.dp)
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            // The field is controlled: it displays code from the view model, and
                            // each keystroke goes through onCodeChanged and comes back as the next
                            // code. Done calls the same onSubmit as the confirm button, but only
                            // the button is gated by isCodeValid. codeEntryError is a string
                            // resource id, and null shows no error. An SMS code filled in by
                            // autofill takes the same onCodeChanged path as typed input.
                            TruthSocialOtpField(
                                value = code,
                                onValueChange = onCodeChanged,
                                singleLine = true,
                                autoFocus = true,
                                placeholder = { },
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.NumberPassword,
                                    imeAction = ImeAction.Done,
                                ),
                                keyboardActions = KeyboardActions(onDone = { onSubmit() }),
                                error = codeEntryError?.let { id ->
                                    stringResource(id)
                                },
                                length = 6,
                                modifier = Modifier.autofill(listOf(AutofillType.SmsOtpCode)) { onCodeChanged(it) },
                            )
                        }
                        HeightSpacer(16.dp)

                        // Countdown until the code can be resent
                        if (!canResend && countdownSeconds > 0) {
                            // The row is present only while resending is blocked and time remains.
                            // It disappears at 0 seconds or as soon as canResend turns true, even
                            // if seconds remain.
                            Row(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Timer,
                                    contentDescription = stringResource(StringResources.EMAIL_VERIFICATION_TIMER),
                                    modifier = Modifier.size(20.dp),
                                    tint = AppTheme.colors.secondaryText,
                                )

                                WidthSpacer(4.dp)

                                // Minutes come from integer division and seconds from the
                                // remainder, so 75 seconds gives 1 and 15.
                                val minutes = countdownSeconds / 60
                                val seconds = countdownSeconds % 60
                                Text(
                                    text = stringResource(
                                        StringResources.EMAIL_VERIFICATION_COUNTDOWN,
                                        remember(countdownSeconds) {
                                            // %02d pads seconds to two digits, so 65 seconds reads
                                            // 1:05 rather than 1:5. Keying remember on
                                            // countdownSeconds reformats the text once per tick.
                                            // The device locale decides how the digits are
                                            // written.
                                            String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
                                        },
                                    ),
                                    color = AppTheme.colors.secondaryText,
                                    textAlign = TextAlign.Center,
                                    style = AppTheme.typography.body,
                                )
                            }
                        }

                        WeightSpacer(weight = 1f, fill = false)

                        // Buttons
                        Column(Modifier.navigationBarsPadding()) {
                            // The confirm button is enabled only while the view model reports the
                            // code as valid. remember(onSubmit) simply returns onSubmit, so the
                            // same instance is reused until a different callback is passed in.
                            TruthSocialButton(
                                text = stringResource(StringResources.EMAIL_VERIFICATION_CONFIRM_BUTTON),
                                style = ButtonStyle.Primary,
                                enabled = isCodeValid,
                                onClick = remember(onSubmit) { onSubmit },
                            )
                            HeightSpacer(12.dp)
                            // Resend is enabled only while canResend is true. Because canResend
                            // defaults to false, the button is disabled unless the caller enables
                            // it.
                            TruthSocialTextButton(
                                text = stringResource(StringResources.EMAIL_VERIFICATION_RESEND),
                                style = ButtonStyle.Invisible,
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                enabled = canResend,
                                onClick = remember(onResendCode) { onResendCode },
                            )
                        }
                    }
                }
            },
        )
    }
}
