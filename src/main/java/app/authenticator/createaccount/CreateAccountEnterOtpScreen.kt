/*
 * Runs the SMS-code step of account creation as a thin route over a stateless screen. The route
 * reads the view model's state, the nav handler and incoming SMS codes, and passes them to Screen
 * as a state plus plain callbacks. Screen draws only the OtpUiState.State case, with a title, a
 * subtitle naming the number and one code field. While isLoading is true, every control in the
 * field and the bottom bar is disabled, and the top bar shows loading. Next, the keyboard's Done
 * and Resend each send the view model one call, so the screen keeps no state of its own beyond
 * scrolling.
 */
package app.authenticator.createaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R.string as StringResources
import app.onboarding.components.BottomBarColumn
import app.progress.topBarIndicator
import app.theme2.GrayPalette
import app.theme2.displayTextStyle
import app.theme2.mediumTextStyle
import app.theme2.secondaryText as bodyColor
import app.color.themed
import app.theme2.themed
import app.ui.scaffold.AppScaffold
import app.ui.textfield.TruthTextFields
import banner.Banner
import buttons.LargeButton
import buttons.PrimaryStyle
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as AppTopBar
import locals.LocalNavHandler
import screens.BaseScreen as ComposeConstants

/**
 * The SMS code step of account creation: the six-digit code texted to the number of the phone
 * step (read from a shared SMS when the user agrees), a resend after the countdown, and a way back
 * to change the number.
 */
object CreateAccountEnterOtpScreen : ComposeConstants() {

    /**
     * Hilt supplies the view model here; tests or previews can call Screen directly with a
     * hand-built state.
     */
    @Composable
    fun screen(viewModel: CreateAccountEnterOtpViewModel = hiltViewModel()) {
        // Any new value from the uiState flow recomposes the whole screen.
        val uiState by viewModel.uiState.collectAsState()
        val navHandler = LocalNavHandler.current
        // A code read from the shared SMS goes into the same updateOtp that typing calls, so both
        // paths reach the view model the same way.
        ReceiveOtpEffect(onOtp = viewModel::updateOtp)
        // Changing the number just pops this screen, which returns to whatever destination sits
        // beneath it on the back stack.
        Screen(
            uiState = uiState,
            onOtpChanged = viewModel::updateOtp,
            onNumberReEntered = { navHandler.popBackStack() },
            onResendOtp = viewModel::resendOtp,
            onContinue = viewModel::verifyOtp,
        )
    }

    /**
     * Takes only state and callbacks, so it can be driven without a view model.
     */
    @Composable
    fun Screen(
        uiState: OtpUiState,
        onOtpChanged: (String) -> Unit,
        onNumberReEntered: () -> Unit,
        onResendOtp: () -> Unit,
        onContinue: () -> Unit,
    ) {
        // Any other OtpUiState draws nothing at all, not even the scaffold or the top bar.
        val state = uiState as? OtpUiState.State ?: return
        // Needed to turn otpError into text through asString.
        val context = LocalContext.current
        // The column and the top bar share this scroll state: once the content has moved,
        // canScrollBackward flips the bar to its scrolled look.
        val scrollState = rememberScrollState()

        // The title is a step indicator built from pageOf, for example page 3 of 5, rather than
        // text.
        AppScaffold(
            topBar = {
                AppTopBar(
                    title = { topBarIndicator(current = state.pageOf.page, total = state.pageOf.numberOfPages) },
                    isScrolled = scrollState.canScrollBackward,
                    isLoading = state.isLoading,
                    centerTitle = true,
                )
            },
            bottomBar = { OtpBottomBar(state, onNumberReEntered, onResendOtp, onContinue) },
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues).verticalScroll(scrollState)) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(StringResources.enter_otp_title),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = GrayPalette.gray50.themed(GrayPalette.gray800),
                    style = MaterialTheme.typography.displayTextStyle,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The phone number fills the subtitle's placeholder; a null number becomes an
                // empty string and does not fail.
                Text(
                    text = stringResource(StringResources.enter_otp_subtitle, state.phoneNumber.orEmpty()),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colors.bodyColor,
                    style = MaterialTheme.typography.mediumTextStyle,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The field is disabled while a request runs. NumberPassword brings up a digit
                // keypad.
                TruthTextFields.TruthTextField(
                    value = state.otp,
                    onValueChange = onOtpChanged,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    error = state.otpError?.asString(context),
                    enabled = !state.isLoading,
                    singleLine = true,
                    label = { Text(stringResource(StringResources.otp_code_label)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                    // Done submits only when Next could be tapped.
                    keyboardActions = KeyboardActions(onDone = { if (!state.isLoading && state.nextButtonEnabled) onContinue() }),
                )
            }
        }
    }

    /** Resend (after the countdown), change the number, and Next (on for six digits). */
    @Composable
    fun OtpBottomBar(
        state: OtpUiState.State,
        onNumberReEntered: () -> Unit,
        onResendOtp: () -> Unit,
        onContinue: () -> Unit,
    ) {
        BottomBarColumn {
            Banner()
            // Resend is clickable only after the countdown ends and while nothing is loading.
            TextButton(onClick = onResendOtp, enabled = state.canResend && !state.isLoading) {
                // Until resending is allowed, the label shows the seconds left, for example "30"
                // filled into the countdown string.
                Text(
                    if (state.canResend) stringResource(StringResources.otp_resend)
                    else stringResource(StringResources.otp_resend_countdown, state.resendCountdownSeconds.toString())
                )
            }
            // Disabled while loading, so the screen cannot be popped in the middle of a request.
            TextButton(onClick = onNumberReEntered, enabled = !state.isLoading) {
                Text(stringResource(StringResources.otp_change_number))
            }
            // Uses the same condition as the keyboard's Done action, so both ways of submitting
            // agree.
            LargeButton(
                text = stringResource(StringResources.nextButton),
                onClick = onContinue,
                enabled = !state.isLoading && state.nextButtonEnabled,
                style = PrimaryStyle,
            )
        }
    }
}
