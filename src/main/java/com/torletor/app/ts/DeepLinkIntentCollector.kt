/*
 * Feeds the activity's new-intent callbacks into a Compose produceState value. Each received
 * intent becomes the state's value and is then passed to TV device link handling. The listener
 * stays registered until the producer is disposed.
 */
package com.torletor.app.ts

import android.content.Intent
import androidx.compose.runtime.ProduceStateScope
import androidx.core.util.Consumer
import app.extension.handleTvDeviceLink

class DeepLinkIntentCollector(
    private val activity: TruthActivity,
) {

    suspend operator fun invoke(deepLinkIntentFlow: ProduceStateScope<Intent?>) {

         // Holding the consumer in one value lets the same instance be both added and later
         // removed.
         val deepLinkIntentConsumer = Consumer<Intent> { intent ->
             deliverDeepLinkIntent(deepLinkIntentFlow, activity, intent)
         }

         activity.addOnNewIntentListener(
             deepLinkIntentConsumer
         )

         // Keeps the listener registered until the producer is disposed.
         deepLinkIntentFlow.awaitDispose {
             // Removal matches the exact consumer instance that was added, so passing a fresh
             // lambda would leave the listener attached.
             removeNewIntentListener(
                 activity, deepLinkIntentConsumer
             )
         }
    }

    companion object {

        fun removeNewIntentListener(
            activity: TruthActivity,
            listener: Consumer<Intent>
        ) {
            activity.removeOnNewIntentListener(listener)
        }

        fun deliverDeepLinkIntent(
            deepLinkIntentFlowState: ProduceStateScope<Intent?>,
            activity: TruthActivity,
            intent: Intent,
        ) {
            // The state is set before link handling runs, so the intent is already published even
            // if handling fails.
            deepLinkIntentFlowState.value = intent
            handleTvDeviceLink(
                authStateManager = activity.truthAppAuthStateManager,
                intent = intent
            )
        }
    }
}
