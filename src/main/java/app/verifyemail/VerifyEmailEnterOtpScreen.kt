/*
 * Renders the screen where the user enters an emailed verification code. Route collects the view
 * model's state and passes it, with three view-model callbacks, to Screen, and Screen draws
 * nothing unless that state is Loaded. Screen shows a title, a description with the email, a code
 * input field and a verify button, then a resend button when resend is available or a countdown
 * while seconds remain. While loading, input and both buttons are disabled, and the keyboard Done
 * action checks the same condition as the verify button. One scroll state is shared by the
 * scrolling content column and the bottom bar.
 */
package app.verifyemail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.onboarding.components.BottomBarColumn
import buttons.ButtonIcon
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as AppTopBar
import com.torletor.app.features.verifyemail.VerifyEmailEnterOtpViewModel as VerifyEmailOtpViewModel
import icons.AppIcons
import otp.OtpInputField
import app.ui.scaffold.AppScaffold
import screens.BaseScreen
import app.theme2.AppTheme
import app.theme2.AppColors as Palette
import app.theme2.body
import app.theme2.themedColor as colorForTheme
import app.theme2.screenTitle
import app.theme2.textSecondary
import java.util.Locale

object VerifyEmailEnterOtpScreen : BaseScreen() {

    @Composable
    fun Route(
        viewModel: VerifyEmailOtpViewModel = hiltViewModel()
    ) {
        // collectAsState recomposes on each new state, and the by delegate reads the current
        // value.
        val uiState by viewModel.uiState.collectAsState()
        // Passing method references keeps Screen free of the view model, so it can be driven by
        // any state and callbacks.
        Screen(
            uiState = uiState,
            onVerify = viewModel::verifyOtp,
            onResendOtp = viewModel::resendOtp,
            onOtpChanged = viewModel::updateOtp
        )
    }

    @Composable
    fun Screen(
        uiState: VerifyEmailUiState,
        onVerify: () -> Unit,
        onResendOtp: () -> Unit,
        onOtpChanged: (String) -> Unit
    ) {
        // Any state other than Loaded renders nothing, not even the scaffold or top bar; after
        // this check, smart casting lets the code below read Loaded's fields.
        if (uiState !is VerifyEmailUiState.Loaded) return

        // The context is needed below to turn the error into text, since asString takes it.
        val context = LocalContext.current
        // This same state goes to BottomBarColumn and to the content column's verticalScroll, so
        // the bottom bar receives the content's scroll position.
        val scrollState = rememberScrollState()

        AppScaffold(
            topBar = {
                AppTopBar(
                    title = {},
                    isLoading = uiState.isLoading
                )
            },
            bottomBar = {
                BottomBarColumn(scrollState = scrollState) {
                    // Verify needs both no request in flight and canVerify; the keyboard Done
                    // action repeats this check.
                    val isVerifyEnabled = !uiState.isLoading && uiState.canVerify

                    PrimaryButton(
                        text = stringResource(R.string.verify_email_otp_verify),
                        iconType = ButtonIcon.Verify,
                        enabled = isVerifyEnabled,
                        onClick = onVerify
                    )

                    Spacer(Modifier.height(12.dp))

                    // When resend is unavailable the button is removed rather than disabled, and
                    // the countdown further down may appear in its place.
                    if (uiState.isResendAvailable) {
                        SecondaryButton(
                            text = stringResource(R.string.verify_email_otp_resend),
                            iconType = ButtonIcon.Resend,
                            enabled = !uiState.isLoading,
                            onClick = onResendOtp
                        )
                    }
                }
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(scrollState)
                    .padding(horizontal = 16.dp)
            ) {
                Spacer(Modifier.height(16.dp))
                // The title color is picked by colorForTheme from a light and a dark palette
                // entry.
                Text(
                    text = stringResource(R.string.verify_email_otp_title),
                    color = colorForTheme(Palette.TextPrimaryLight, Palette.TextPrimaryDark),
                    style = AppTheme.typography.screenTitle
                )
                Spacer(Modifier.height(8.dp))
                // The description resource takes the user's email as its format argument.
                Text(
                    text = stringResource(R.string.verify_email_otp_description, uiState.email),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body
                )
                Spacer(Modifier.height(16.dp))

                val otp = uiState.otp
                val isInputEnabled = !uiState.isLoading
                // This is null when there is no error; otherwise asString resolves the message
                // with the context.
                val formError = uiState.error?.asString(context)
                // Done on the keyboard calls verify only when the verify button would be enabled,
                // so the keyboard cannot get round a disabled button.
                val imeAction = KeyboardActions(
                    onDone = {
                        if (!uiState.isLoading && uiState.canVerify) {
                            onVerify()
                        }
                    }
                )
                OtpInputField(
                    otp = otp,
                    isInputEnabled = isInputEnabled,
                    formError = formError,
                    imeAction = imeAction,
                    onOtpChange = onOtpChanged
                )

                // Countdown until a new code can be requested.
                if (!uiState.isResendAvailable && uiState.remainingSeconds > 0) {
                    // This block shows only while resend is unavailable and seconds remain, so at
                    // zero seconds nothing appears until isResendAvailable becomes true.
                    Spacer(Modifier.height(16.dp))
                    Row(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = AppIcons.Timer,
                            contentDescription = stringResource(R.string.verify_email_otp_timer),
                            modifier = Modifier.size(20.dp),
                            tint = AppTheme.colors.textSecondary
                        )
                        Spacer(Modifier.width(4.dp))
                        // Keyed on remainingSeconds, the string is rebuilt only when the count
                        // changes. For example, 125 seconds gives 2 minutes and 5 seconds, shown
                        // as 2:05, because %02d pads the seconds to two digits.
                        val exp: String = remember(uiState.remainingSeconds) {
                            val minutes = uiState.remainingSeconds / 60
                            val seconds = uiState.remainingSeconds % 60
                            String.format(
                                Locale.getDefault(),
                                "%d:%02d",
                                minutes,
                                seconds
                            )
                        }
                        // The formatted time is inserted into the countdown string resource.
                        Text(
                            text = stringResource(R.string.verify_email_otp_resend_countdown, exp),
                            color = AppTheme.colors.textSecondary,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.body
                        )
                    }
                }
            }
        }
    }

}
