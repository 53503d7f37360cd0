/*
 * Connects SMS user consent to the screen lifecycle. On each resume, a SmsRetrievedReceiver is
 * registered and a consent request is started. When the receiver gets a successful broadcast, it
 * launches the consent intent through the remembered launcher. The launcher's result goes to
 * deliverSmsOtp, which takes a six-digit code from the message and passes it to onOtp. On pause or
 * dispose, SmsReceiverRegistration unregisters the receiver.
 */
package app.authenticator.createaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.navigation.NavGraphBuilder
import app.extension.findSixDigitCode
import app.navhost.routes.addComposableWithTransitions
import app.navigation.screens.CreateAccountEnterOtpRoute
import com.google.android.gms.auth.api.phone.SmsRetriever

@Composable
fun ReceiveOtpEffect(onOtp: (String) -> Unit) {
    val context = LocalContext.current
    // The launcher is created before the effect so the receiver can hold it and open the consent
    // screen.
    val consentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { deliverSmsOtp(onOtp, it) }
    )

    // Listens for SMS while the screen is resumed
    LifecycleResumeEffect(key1 = context) {
        // Each resume registers a new receiver, and the returned registration undoes it at the
        // next pause.
        registerSmsReceiverEffect(
            context = context,
            consentHandler = consentLauncher
        )
    }
}

private fun deliverSmsOtp(
    onOtp: (String) -> Unit,
    result: ActivityResult
) {
    val smsMessage: String
    // A denied consent or any non-OK result is dropped. A missing intent, a missing message or a
    // message with no six-digit code also returns without calling onOtp.
    if (result.resultCode == Activity.RESULT_OK) {
        val data = result.data ?: return
        smsMessage = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        val code = smsMessage.findSixDigitCode() ?: return

        onOtp(code)
    }
}

private fun LifecycleResumePauseEffectScope.registerSmsReceiverEffect(
    context: Context,
    consentHandler: ManagedActivityResultLauncher<Intent, ActivityResult>
): LifecyclePauseOrDisposeEffectResult {
    val receiver = SmsRetrievedReceiver(consentHandler)
    val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

    // A failure is only printed, and the registration object is still returned, so the later
    // unregister has to tolerate a receiver that was never registered.
    @Suppress("TooGenericExceptionCaught")
    runCatching {
        // The receiver is exported but accepts only senders holding SmsRetriever.SEND_PERMISSION.
        // The null handler runs onReceive on the main thread.
        ContextCompat.registerReceiver(
            context,
            receiver,
            filter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
        // A null sender lets a message from any phone number start the consent prompt.
        SmsRetriever.getClient(context).startSmsUserConsent(null)
    }.exceptionOrNull()?.printStackTrace()

    return SmsReceiverRegistration(this, context, receiver)
}

fun NavGraphBuilder.addOtpDestination() {
    addComposableWithTransitions(
        CreateAccountEnterOtpRoute,
        content = CreateAccountOtpComposables.lambdaOtpScreen
    )
}
