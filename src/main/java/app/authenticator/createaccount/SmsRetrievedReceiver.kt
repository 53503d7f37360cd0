/*
 * Handles SMS_RETRIEVED broadcasts from SmsRetriever. On a successful status, it launches the
 * consent intent through the screen's launcher so the user can approve sharing the message. The
 * outcome arrives at the launcher's result callback.
 */
package app.authenticator.createaccount

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrievedReceiver(
    private val consentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // Any exception is printed instead of crashing the app during the broadcast.
        @Suppress("TooGenericExceptionCaught")
        runCatching {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // A missing extras bundle, a missing status or a status of the wrong type ends
                // handling here.
                val status: Status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
                // Only SUCCESS is acted on, and any other status code is ignored.
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Without a consent intent, nothing is launched.
                        val consentIntent: Intent =
                            extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return

                        consentLauncher.launch(consentIntent)
                    }
                }
            }
        }.exceptionOrNull()?.printStackTrace()
    }
}
