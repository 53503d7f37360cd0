package appstate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the "Truth.Share.CUSTOM_ACTION" broadcasts of the share shortcuts (share to a direct
 * message or to groups) while the activity that registered it is started, and hands each intent to
 * [onShare].
 */
class ShareBroadcastReceiver(
    private val onShare: (Intent?) -> Unit,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        onShare(intent)
    }
}
