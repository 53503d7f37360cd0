/*
 * Returned by registerSmsReceiverEffect, this object undoes that registration when the lifecycle
 * pauses or the effect leaves composition.
 */
package app.authenticator.createaccount

import android.content.Context
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/** Unregisters the SMS receiver when the screen pauses or leaves composition. */
class SmsReceiverRegistration(
    private val scope: LifecycleResumePauseEffectScope,
    private val context: Context,
    private val receiver: SmsRetrievedReceiver
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * unregisterReceiver throws if the receiver was never registered, for example after a failed
     * registration. runCatching swallows that error.
     */
    override fun runPauseOrOnDisposeEffect() {
        @Suppress("TooGenericExceptionCaught")
        runCatching {
            context.unregisterReceiver(receiver)
        }
    }
}
