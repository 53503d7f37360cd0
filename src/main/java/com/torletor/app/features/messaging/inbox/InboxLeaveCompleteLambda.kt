/*
 * Success callback for leaving a chat; its body is empty, so success changes no state.
 */
package com.torletor.app.features.messaging.inbox

internal class InboxLeaveCompleteLambda {
    fun invoke() {
    }
}
