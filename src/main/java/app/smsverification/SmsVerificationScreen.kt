/*
 * Renders the SMS code entry screen: it collects the view model's state, unpacks it, and hands
 * plain values and view-model callbacks to a stateless layout. Route reads the state while Screen
 * only draws and forwards events. Typing or SMS autofill reports the code back through
 * onCodeChanged, and the view model answers with new state such as isCodeValid, codeEntryError and
 * the resend countdown. While loadingState is LOADING, the layout shows the loading content
 * instead of the form.
 */
package app.smsverification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.app.features.discover.layoutLoadingOrContent as UiStateOrContent
import com.torletor.core.ui.common.components.basic.WidthSpacer as HSpace
import com.torletor.core.ui.common.components.basic.HeightSpacer as VSpace
import app.R
import app.smsverification.VerificationState as SmsVerificationUiState
import app.theme2.ColorDefaults
import app.ui.components.TruthScaffold
import app.ui.modifier.autofill
import app.ui.textfield.truthTextFieldWithValue as OtpTextField
import buttons.ButtonStyle as TruthButtonStyle
import buttons.TruthButton
import buttons.TruthTextButton as LinkText
import icons.AppIcons
import screens.BaseScreen
import java.util.Locale

/**
 * Singleton entry point that BaseScreen is extended by. It exposes Route for navigation and Screen
 * for callers that supply their own state.
 */
object SmsVerificationScreen : BaseScreen() {

    @Composable
    fun Route(viewModel: SmsVerificationViewModel = hiltViewModel()) {
        // Lifecycle-aware collection stops updates while the screen is not at least started, so
        // the countdown only redraws while the screen is visible.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Assumes uiState always holds the State variant; any other subtype would make this cast
        // throw. Every value below is then read from this one snapshot.
        val snapshot = state as SmsVerificationUiState.State
        // Event parameters receive view-model method references, so the layout never touches the
        // view model directly.
        Screen(
            loadingState = snapshot.loadingState,
            phone = snapshot.phone,
            code = snapshot.code,
            isCodeValid = snapshot.isCodeValid,
            onCodeChanged = viewModel::onMfaCodeChanged,
            onSubmit = viewModel::submitSmsCode,
            onResendCode = viewModel::resendSmsCode,
            codeEntryError = snapshot.codeEntryError,
            canResend = snapshot.canResend,
            resendCountdownSeconds = snapshot.resendCountdownSeconds,
        )
    }

    /**
     * Stateless layout driven only by its parameters. canResend defaults to false and
     * resendCountdownSeconds to 60, so a caller that omits both gets a disabled resend link and a
     * "1:00" countdown.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Screen(
        loadingState: LoadingState,
        phone: String,
        code: String,
        isCodeValid: Boolean,
        onCodeChanged: (String) -> Unit,
        onSubmit: () -> Unit,
        onResendCode: () -> Unit,
        codeEntryError: Int?,
        canResend: Boolean = false,
        resendCountdownSeconds: Int = 60,
    ) {
        // The lambda's padding argument is ignored. The form applies its own fixed padding instead
        // of the scaffold's insets.
        TruthScaffold(
            topBar = SmsVerificationComposables.Button,
            bottomBar = SmsVerificationComposables.Body,
        ) { _ ->
            UiStateOrContent(
                loadingContent = SmsVerificationComposables.Divider,
                isLoading = loadingState == LoadingState.LOADING,
            ) {
                Column(
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                ) {
                    Text(
                        text = stringResource(id = R.string.settings_verifyNumber_description),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = MaterialTheme.typography.titleMedium,
                    )

                    // The phone string is inserted into the formatted resource as given; no
                    // formatting happens here.
                    Text(
                        text = stringResource(id = R.string.settings_verifyNumber_text, phone),
                        style = MaterialTheme.typography.bodyMedium,
                    )

                    VSpace(24.dp)

                    Box(modifier = Modifier.fillMaxWidth()) {
                        // Controlled field: it only shows the code passed in. Both keyboard edits
                        // and SMS autofill go through onCodeChanged, so the view model sees every
                        // change. The Done key calls onSubmit even when isCodeValid is false,
                        // unlike the button below. Input is capped at 6 characters, and a non-null
                        // codeEntryError resource id is shown as supporting text.
                        OtpTextField(
                            value = code,
                            onValueChange = onCodeChanged,
                            // Lets the system fill in the code from an incoming SMS
                            modifier = Modifier.autofill(listOf(AutofillType.SmsOtpCode)) { onCodeChanged(it) },
                            enabled = true,
                            singleLine = true,
                            label = SmsVerificationComposables.Text,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.NumberPassword,
                                imeAction = ImeAction.Done,
                            ),
                            keyboardActions = KeyboardActions(onDone = { onSubmit() }),
                            maxLength = 6,
                            supportingText = codeEntryError?.let { stringResource(it) },
                        )
                    }

                    VSpace(24.dp)

                    // Countdown until the code can be resent
                    if (!canResend && resendCountdownSeconds > 0) {
                        // Drawn only while resend is blocked and time remains. When canResend is
                        // false and the count has reached 0, neither this row nor an enabled
                        // resend link is shown.
                        Row(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                imageVector = AppIcons.Timer,
                                contentDescription = stringResource(R.string.accessibility_timer),
                                modifier = Modifier.size(20.dp),
                                tint = ColorDefaults.primary,
                            )
                            HSpace(4.dp)
                            // Keyed on the seconds value, so the string is rebuilt once per tick.
                            // For example, 125 becomes 2 minutes and 5 seconds, giving "2:05", and
                            // 59 gives "0:59".
                            val time = remember(resendCountdownSeconds) {
                                val minutes = resendCountdownSeconds / 60
                                val seconds = resendCountdownSeconds % 60
                                String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
                            }
                            Text(
                                text = stringResource(id = R.string.settings_verifyNumber_countdownTimer, time),
                                color = ColorDefaults.primary,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                        VSpace(12.dp)
                    }

                    // Submission through the button is gated only by isCodeValid. Loading is fixed
                    // to false because the loading state replaces the whole form instead.
                    val isEnabled = isCodeValid
                    TruthButton(
                        text = stringResource(id = R.string.contact),
                        style = TruthButtonStyle.Primary,
                        enabled = isEnabled,
                        loading = false,
                        onClick = onSubmit,
                    )

                    VSpace(12.dp)

                    // Enabled exactly when canResend is true, which is also the condition that
                    // hides the countdown row above.
                    LinkText(
                        text = stringResource(id = R.string.settings_verifyNumber_linkText),
                        style = TruthButtonStyle.Link,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        enabled = canResend,
                        onClick = onResendCode,
                    )
                }
            }
        }
    }
}
