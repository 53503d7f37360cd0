/*
 * Runs one of four deliveries chosen by kind, and each branch casts target and payload to the
 * types it needs. Kind 0 notifies listeners. Kind 1 hands a value to a registry. Kind 2 reports an
 * intent-sender failure. Any other kind passes code and payload to a receiver.
 */
package app.util

import activity.RegistryHost
import android.content.Intent
import android.content.IntentSender
import androidx.work.impl.a_2
import delivery.Receiver
import host.ReceiverHolder
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import result.ResultCallback

class DispatchRunnable(val target: Any?, val code: Int, val payload: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val resultsArg = payload as ArgumentType
                // Disposed listeners are skipped. For the rest, a code of -1 is not recorded, but
                // the listener is still marked done and its item is passed to the payload
                // function.
                for (listener in target as CopyOnWriteArraySet<Composer>) {
                    if (!listener.disposed) {
                        if (code != -1) {
                            listener.handler.add(code)
                        }
                        listener.done = true
                        resultsArg.invoke(listener.item)
                    }
                }
            }
            1 -> {
                val registry = target as RegistryHost
                val permValue = (payload as a_2).b as Serializable
                val key = registry.keysByCode.get(code) as String?
                if (key != null) {
                    val pendingState = registry.callbacks.get(key)
                    // With no callback, the value is stored as pending under the key, replacing
                    // any parsed result. With a callback, the value is delivered only if the key
                    // was still launched, so a repeat delivery for that key is dropped.
                    if (pendingState?.callback == null) {
                        registry.parsedResults.remove(key)
                        registry.pendingResults.put(key, permValue)
                    } else {
                        val callback = pendingState.callback as ResultCallback<Any?>
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(permValue)
                        }
                    }
                }
            }
            2 -> {
                val registry = target as RegistryHost
                val sendEx = payload as IntentSender.SendIntentException
                // The exception rides in an intent that goes to dispatch together with code and 0.
                val sendIntent = Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendEx)
                registry.dispatch(code, 0, sendIntent)
            }
            else -> {
                ((target as ReceiverHolder).receiver as Receiver).deliver(code, payload)
            }
        }
    }
}
