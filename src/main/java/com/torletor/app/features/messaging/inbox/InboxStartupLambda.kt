/*
 * Starts the inbox by calling the model's inbox load with true as its only argument.
 */
package com.torletor.app.features.messaging.inbox

internal class InboxStartupLambda(
    private val model: InboxViewModel,
) {
    fun invoke() {
        model.loadInbox(true)
    }
}
