/*
 * Renders a two-step confirmation for a login on a new device: the user picks how a one-time code
 * is sent, then enters and verifies that code. Route collects the view model's state and passes it
 * to the stateless Screen, along with callbacks that forward each user action to the view model.
 * Screen branches on the two state types, ChooseDeliveryMethodUiState and VerifyOtpUiState, to
 * pick the bottom buttons, the description text and the body content. With SMS delivery, an
 * incoming code fills the field and is verified without user input. One scroll state is shared by
 * the top bar divider, the bottom bar and the scrolling column.
 */
package app.authenticator.newdevice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError.DeliveryMethod
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as TruthTopAppBar
import android.accounts.Account
import app.authenticator.newdevice.OtpUiState.ChooseDeliveryMethodUiState
import app.authenticator.newdevice.OtpUiState.VerifyOtpUiState
import app.authenticator.createaccount.ReceiveOtpEffect as OtpReceiver
import screens.BaseScreen as Destination
import app.onboarding.components.BottomBarColumn
import app.R
import androidx.compose.ui.graphics.Color
import app.theme2.body
import app.theme2.heading
import app.theme2.labelStyle as label
import app.theme2.textSecondary
import app.theme2.AppTheme
import app.ui.basic.TruthRadioButton
import app.theme2.themedColor
import app.ui.scaffold.TorleTorScaffold as TruthScaffold
import app.ui.textfield.OtpTextField
import buttons.InvisibleStyle
import buttons.PrimaryStyle
import buttons.TruthButton
import buttons.TruthTextButton

/**
 * Screen for confirming a login from a new device.
 */
object NewDeviceDetectedScreen : Destination() {

    /**
     * Main composable for detected new device screen.
     */
    @Composable
    fun Route(
        onAuthenticated: (Account) -> Unit,
        viewModel: NewDeviceDetectedViewModel = hiltViewModel(),
    ) {
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Each
        // new state value recomposes Screen.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // onAuthenticated is never invoked here. It is handed to verifyOtp on every verify action,
        // so the view model decides when and with which Account it is called.
        Screen(
            uiState = uiState,
            onSendOtp = { viewModel.sendOtp() },
            onVerifyOtp = { viewModel.verifyOtp(onAuthenticated) },
            onResendOtp = { viewModel.resendOtp() },
            onOtpChanged = { viewModel.updateOtp(it) },
            onSelectedDeliveryMethod = { viewModel.selectDeliveryMethod(it) }
        )
    }

    /**
     * Stateless version of the screen.
     */
    @Composable
    fun Screen(
        uiState: OtpUiState,
        onSendOtp: () -> Unit,
        onVerifyOtp: () -> Unit,
        onResendOtp: () -> Unit,
        onOtpChanged: (String) -> Unit,
        onSelectedDeliveryMethod: (DeliveryMethod) -> Unit,
    ) {
        // The context is used for the SMS Retriever client, for the description strings resolved
        // inside remember, and for turning otpError into text.
        val context = LocalContext.current
        // The same scroll state drives the top bar divider, which appears only once content has
        // scrolled away from the top, and is passed to both BottomBarColumn variants.
        val scrollState = rememberScrollState()

        // A code sent by SMS is picked up automatically and submitted right away.
        if (uiState is VerifyOtpUiState && uiState.deliveryMethod?.kind == DeliveryMethod.Kind.Sms) {
            // The receiver stays composed only while the verify state uses SMS delivery. A null
            // deliveryMethod or an email kind removes it. The received code is stored through
            // onOtpChanged first, and verification is requested after that.
            OtpReceiver { otp ->
                onOtpChanged(otp)
                onVerifyOtp()
            }
        }

        // The top bar's loading flag reads isLoading from whichever state is active. The when has
        // no else branch, so these two state types must cover every OtpUiState.
        TruthScaffold(
            topBar = {
                TruthTopAppBar(
                    title = { Text(text = stringResource(R.string.new_device_detected_title)) },
                    showDivider = scrollState.canScrollBackward,
                    loading = when (uiState) {
                        is ChooseDeliveryMethodUiState -> uiState.isLoading
                        is VerifyOtpUiState -> uiState.isLoading
                    },
                )
            },
            bottomBar = {
                when (uiState) {
                    is ChooseDeliveryMethodUiState -> {
                        BottomBarColumn(scrollState = scrollState) {
                            // Sending is blocked while loading and whenever the state reports
                            // sendOtpButtonEnabled as false.
                            TruthButton(
                                text = stringResource(R.string.new_device_detected_select_button),
                                style = PrimaryStyle,
                                enabled = !uiState.isLoading && uiState.sendOtpButtonEnabled,
                                onClick = onSendOtp,
                            )
                        }
                    }

                    is VerifyOtpUiState -> {
                        BottomBarColumn(scrollState = scrollState) {
                            // This button and the keyboard Done action check the same two flags,
                            // so both routes to verification are gated alike.
                            TruthButton(
                                text = stringResource(R.string.btn_verify),
                                style = PrimaryStyle,
                                enabled = !uiState.isLoading && uiState.verifyOtpButtonEnabled,
                                onClick = onVerifyOtp,
                            )
                            // This gap separates the primary verify button from the resend text
                            // button below it.
                            Spacer(Modifier.height(12.dp))
                            // Resend is disabled while loading and when resendOtpButtonEnabled is
                            // false.
                            TruthTextButton(
                                text = stringResource(R.string.new_device_detected_resend_button),
                                style = InvisibleStyle,
                                enabled = !uiState.isLoading && uiState.resendOtpButtonEnabled,
                                onClick = {
                                    if (uiState.deliveryMethod?.kind == DeliveryMethod.Kind.Sms) {
                                        // Listen for the new code before it is requested again.
                                        SmsRetriever.getClient(context).startSmsUserConsent(null)
                                    }
                                    onResendOtp()
                                },
                            )
                        }
                    }
                }
            },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(scrollState),
            ) {
                // This is the top spacing between the scaffold content and the heading.
                Spacer(Modifier.height(16.dp))

                Text(
                    text = stringResource(R.string.new_device_detected_title),
                    style = AppTheme.typography.heading,
                    color = themedColor(Color.Black, Color.White),
                    modifier = Modifier.padding(horizontal = 16.dp),
                )

                Spacer(Modifier.height(8.dp))

                // The description is an AnnotatedString so the verify step can style part of it.
                // The select step has no styling.
                val description = when (uiState) {
                    is ChooseDeliveryMethodUiState -> remember {
                        // This remember has no keys, so the text is built once while this branch
                        // stays composed. Switching to the verify branch and back rebuilds it.
                        AnnotatedString(context.getString(R.string.new_device_detected_select_description))
                    }

                    is VerifyOtpUiState -> {
                        // The highlight colour is read on every recomposition. The remember below
                        // is keyed only on deliveryMethod, so the span is rebuilt only when the
                        // delivery method changes.
                        val highlightColor = themedColor(Color.Black, Color.White)
                        remember(uiState.deliveryMethod) {
                            // A null delivery method falls back to an empty value in the formatted
                            // string.
                            val destination = uiState.deliveryMethod?.value ?: ""
                            val text = context.getString(
                                R.string.new_device_detected_verify_description,
                                destination,
                            )
                            // The destination is highlighted inside the description.
                            val start = text.indexOf(destination).takeIf { it >= 0 }
                            val spanStyles = start?.let {
                                listOf(
                                    AnnotatedString.Range(
                                        SpanStyle(color = highlightColor, fontWeight = FontWeight.Bold),
                                        it,
                                        destination.length + it,
                                    )
                                )
                            }
                            // Without a match, the text is shown plain in the secondary colour.
                            AnnotatedString(text, spanStyles ?: emptyList())
                        }
                    }
                }

                // Both steps show their description with the same style and horizontal padding.
                Text(
                    text = description,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textSecondary,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )

                // This spacing separates the description from the options or the code field.
                Spacer(Modifier.height(16.dp))

                // The body matches the state: radio rows for choosing a method, or the code field
                // for verifying.
                when (uiState) {
                    is ChooseDeliveryMethodUiState -> {
                        // selectableGroup marks the rows as one radio group for accessibility
                        // services.
                        Column(modifier = Modifier.selectableGroup()) {
                            // Rows appear in the order given by deliveryMethods.
                            for (method in uiState.deliveryMethods) {
                                val label = when (method.kind) {
                                    DeliveryMethod.Kind.Email -> stringResource(R.string.delivery_method_email)
                                    DeliveryMethod.Kind.Sms -> stringResource(R.string.delivery_method_sms)
                                    // Methods of Unknown kind are skipped entirely. continue
                                    // leaves this iteration, so no row is rendered for them.
                                    DeliveryMethod.Kind.Unknown -> continue
                                }
                                // The whole row is the click target, with a radio button role. A
                                // row counts as selected when its method equals
                                // selectedDeliveryMethod. Rows ignore taps while loading.
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .selectable(
                                            selected = method == uiState.selectedDeliveryMethod,
                                            enabled = !uiState.isLoading,
                                            role = Role.RadioButton,
                                            onClick = { onSelectedDeliveryMethod(method) },
                                        )
                                        .padding(horizontal = 16.dp, vertical = 12.dp),
                                ) {
                                    // The label takes all remaining width, which pushes the radio
                                    // button to the row's end.
                                    Text(
                                        text = label,
                                        style = MaterialTheme.typography.label,
                                        color = themedColor(Color.Black, Color.LightGray),
                                        modifier = Modifier.weight(1f),
                                    )
                                    // This fixed gap keeps the label text from touching the radio
                                    // button.
                                    Spacer(Modifier.width(16.dp))
                                    // A null onClick leaves clicks to the row's selectable
                                    // modifier, so each row has only one click target.
                                    TruthRadioButton(
                                        selected = method == uiState.selectedDeliveryMethod,
                                        onClick = null,
                                        modifier = Modifier.size(24.dp),
                                    )
                                }
                            }
                        }
                    }

                    is VerifyOtpUiState -> {
                        // The field shows uiState.otp and reports edits through onOtpChanged.
                        // supportingText is null when there is no otpError.
                        OtpTextField(
                            value = uiState.otp,
                            enabled = !uiState.isLoading,
                            supportingText = uiState.otpError?.asString(context),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    if (!uiState.isLoading && uiState.verifyOtpButtonEnabled) {
                                        // The Done action applies the same loading and enabled
                                        // checks as the Verify button before verifying.
                                        onVerifyOtp()
                                    }
                                },
                            ),
                            onValueChange = onOtpChanged,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }

}
