/*
 * Runs the code-entry step of the new device flow. Route collects the view model's state and wraps
 * its code-change, verify and resend calls in lambdas. Screen and its private helpers pass those
 * lambdas down to the top bar, the bottom bar and the content column. Every enabled or disabled
 * choice is made from that one state snapshot: while loading, the code field and both buttons are
 * off, and the buttons also need their own state flags. When the delivery kind is SMS, a received
 * code goes through the same change-then-verify path as typed input, and resend first starts SMS
 * user consent.
 */
package app.authenticator.newdevice

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.authenticator.createaccount.ReceiveOtpEffect as OtpReceiver
import android.accounts.Account
import app.authenticator.newdevice.NewDeviceDetectedVerifyCodeScreenUiState as NewDeviceVerifyCodeScreenUiState
import buttons.AppButton
import buttons.TruthTextButton as AppTextButton
import buttons.InvisibleStyle
import buttons.PrimaryStyle
import app.onboarding.components.BottomBarColumn
import app.theme2.AppTheme
import app.theme2.GrayPalette
import app.theme2.bodyText
import app.theme2.headlineText
import app.theme2.lightDarkColor
import app.theme2.secondaryText
import app.ui.scaffold.AppScaffold
import app.ui.textfield.OtpTextField
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError.DeliveryMethod
import com.torletor.core.ui.common.components.basic.AppLogo
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as AppTopBar

/**
 * Screen where the user enters the code sent to confirm a newly detected device.
 */
object NewDeviceDetectedVerifyCodeScreen {

    /**
     * The view model comes from hiltViewModel by default, so a caller such as a preview or test
     * can pass its own instance instead.
     */
    @Composable
    fun Route(
        onAuthenticated: (Account) -> Unit,
        viewModel: NewDeviceDetectedVerifyCodeViewModel = hiltViewModel(),
    ) {
        // collectAsState recomposes this screen whenever the view model's state flow emits, and
        // every child below reads the same snapshot.
        val uiState by viewModel.uiState.collectAsState()
        val onOtpChanged: (String) -> Unit = { value -> viewModel.onOtpChanged(value) }
        // onAuthenticated is not called here; it is passed on to verifyOtp, so this screen does
        // not decide when the user counts as authenticated.
        val onVerifyOtp: () -> Unit = { viewModel.verifyOtp(onAuthenticated) }
        val onResendOtp: () -> Unit = { viewModel.resendOtp() }
        Screen(
            uiState = uiState,
            onOtpChanged = onOtpChanged,
            onVerifyOtp = onVerifyOtp,
            onResendOtp = onResendOtp,
        )
    }

    @Composable
    fun Screen(
        uiState: NewDeviceVerifyCodeScreenUiState,
        onOtpChanged: (String) -> Unit,
        onVerifyOtp: () -> Unit,
        onResendOtp: () -> Unit,
    ) {
        // The context is read once and passed down for the subtitle text, the error text and the
        // SMS retriever client.
        val context = LocalContext.current
        // One scroll state is shared by three parts: the content column scrolls with it, the top
        // bar uses it to decide on its divider, and BottomBarColumn receives it.
        val scrollState = rememberScrollState()

        // A code delivered by SMS is filled in and submitted automatically.
        if (uiState.deliveryMethod?.kind == DeliveryMethod.Kind.Sms) {
            // Because this sits inside the if, the receiver is part of composition only while the
            // delivery kind is SMS; for any other kind no receiver is composed.
            OtpReceiver { otp -> onOtpSubmitted(onOtpChanged, onVerifyOtp, otp) }
        }

        screenScaffold(
            scrollState = scrollState,
            uiState = uiState,
            context = context,
            onOtpChanged = onOtpChanged,
            onVerifyOtp = onVerifyOtp,
            onResendOtp = onResendOtp,
        )
    }

    @Composable
    private fun screenScaffold(
        scrollState: ScrollState,
        uiState: NewDeviceVerifyCodeScreenUiState,
        context: Context,
        onOtpChanged: (String) -> Unit,
        onVerifyOtp: () -> Unit,
        onResendOtp: () -> Unit,
    ) {
        AppScaffold(
            topBar = { topAppBar(scrollState = scrollState, uiState = uiState) },
            bottomBar = {
                bottomBarColumn(
                    scrollState = scrollState,
                    uiState = uiState,
                    context = context,
                    onVerifyOtp = onVerifyOtp,
                    onResendOtp = onResendOtp,
                )
            },
            content = { innerPadding ->
                contentColumn(
                    scrollState = scrollState,
                    uiState = uiState,
                    context = context,
                    onOtpChanged = onOtpChanged,
                    onVerifyOtp = onVerifyOtp,
                    innerPadding = innerPadding,
                )
            },
        )
    }

    @Composable
    private fun topAppBar(scrollState: ScrollState, uiState: NewDeviceVerifyCodeScreenUiState) {
        // canScrollBackward is false at scroll position 0 and true once the content has moved up,
        // so the divider appears only after the user scrolls.
        AppTopBar(
            title = { AppLogo() },
            showDivider = scrollState.canScrollBackward,
            isLoading = uiState.isLoading,
        )
    }

    @Composable
    private fun bottomBarColumn(
        scrollState: ScrollState,
        uiState: NewDeviceVerifyCodeScreenUiState,
        context: Context,
        onVerifyOtp: () -> Unit,
        onResendOtp: () -> Unit,
    ) {
        BottomBarColumn(scrollState = scrollState) {
            bottomBarColumnContent(
                uiState = uiState,
                context = context,
                onVerifyOtp = onVerifyOtp,
                onResendOtp = onResendOtp,
            )
        }
    }

    /**
     * Verify button followed by the resend-code button.
     */
    @Composable
    private fun bottomBarColumnContent(
        uiState: NewDeviceVerifyCodeScreenUiState,
        context: Context,
        onVerifyOtp: () -> Unit,
        onResendOtp: () -> Unit,
    ) {
        // Both conditions must hold: with isLoading false and verifyOtpButtonEnabled true the
        // button is active, and while a request runs it is off whatever the flag says.
        AppButton(
            text = stringResource(R.string.verify),
            style = PrimaryStyle,
            enabled = !uiState.isLoading && uiState.verifyOtpButtonEnabled,
            onClick = onVerifyOtp,
        )
        Spacer(Modifier.height(12.dp))
        // The click goes through startSmsRetrieval rather than straight to onResendOtp, so SMS
        // consent can be restarted first.
        AppTextButton(
            text = stringResource(R.string.resend_code),
            style = InvisibleStyle,
            enabled = !uiState.isLoading && uiState.resendOtpButtonEnabled,
            onClick = { startSmsRetrieval(uiState, context, onResendOtp) },
        )
    }

    /**
     * Scrollable content: heading, subtitle naming where the code was sent, and the code field.
     */
    @Composable
    private fun contentColumn(
        scrollState: ScrollState,
        uiState: NewDeviceVerifyCodeScreenUiState,
        context: Context,
        onOtpChanged: (String) -> Unit,
        onVerifyOtp: () -> Unit,
        innerPadding: PaddingValues,
    ) {
        // innerPadding is applied outside verticalScroll, so the scaffold's bar insets stay fixed
        // while the 16dp side padding scrolls with the content.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp),
        ) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.verify_code_title),
                color = lightDarkColor(GrayPalette.dark, GrayPalette.light),
                style = AppTheme.typography.headlineText,
            )
            Spacer(Modifier.height(8.dp))

            val highlightColor = lightDarkColor(GrayPalette.dark, GrayPalette.light)
            // The only key is deliveryMethod, so the subtitle is rebuilt only when the method
            // changes; the highlight color and text are the ones current at that moment.
            val subtitle = remember(uiState.deliveryMethod) {
                // A null delivery method gives an empty destination, and the sentence is still
                // formatted with it.
                val destination = uiState.deliveryMethod?.value ?: ""
                val text = context.getString(R.string.verify_code_sent_to, destination)
                // The destination inside the sentence is shown in bold.
                val start = text.indexOf(destination).takeIf { it >= 0 }
                val spans = start?.let {
                    listOf(
                        AnnotatedString.Range(
                            SpanStyle(color = highlightColor, fontWeight = FontWeight.Bold),
                            it,
                            it + destination.length,
                        ),
                    )
                }
                AnnotatedString(text, spans ?: emptyList())
            }
            Text(
                text = subtitle,
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.bodyText,
            )
            Spacer(Modifier.height(16.dp))

            // While loading, the field is disabled. A null otpError shows no supporting text;
            // otherwise the error is resolved into a string with the context.
            OtpTextField(
                value = uiState.otp,
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.isLoading,
                supportingText = uiState.otpError?.asString(context),
                keyboardActions = KeyboardActions(onDone = { submitIfEnabled(uiState, onVerifyOtp) }),
                onValueChange = onOtpChanged,
            )
        }
    }

    /**
     * Repeats the verify button's enabled rule, so the button and the keyboard action always
     * agree.
     */
    private fun submitIfEnabled(
        uiState: NewDeviceVerifyCodeScreenUiState,
        onVerifyOtp: () -> Unit,
    ) {
        if (!uiState.isLoading && uiState.verifyOtpButtonEnabled) {
            onVerifyOtp()
        }
    }

    private fun onOtpSubmitted(
        onOtpChanged: (String) -> Unit,
        onVerifyOtp: () -> Unit,
        value: String,
    ) {
        // The received code is given to the view model before verification is requested, so the
        // change is issued first.
        onOtpChanged(value)
        onVerifyOtp()
    }

    // For SMS delivery the consent listener is restarted before a new code is requested.
    private fun startSmsRetrieval(
        uiState: NewDeviceVerifyCodeScreenUiState,
        context: Context,
        onResendOtp: () -> Unit,
    ) {
        if (uiState.deliveryMethod?.kind == DeliveryMethod.Kind.Sms) {
            // A null sender means no sender filter is set for the consent request; this is only
            // started for the SMS delivery kind.
            SmsRetriever.getClient(context).startSmsUserConsent(null)
        }
        // Resend is requested for every delivery kind; only the consent step above depends on SMS.
        onResendOtp()
    }
}
