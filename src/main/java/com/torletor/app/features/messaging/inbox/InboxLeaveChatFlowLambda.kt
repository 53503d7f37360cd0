/*
 * Sets up a request scope for leaving a chat. An error handler reinserts the entry and index held
 * in the shared refs, the leave call goes through the messages API, and an empty success handler
 * is added. The refs are read only when the error handler runs, so they must be filled before
 * then.
 */
package com.torletor.app.features.messaging.inbox

import com.torletor.core.data.models.Chat
import kotlin.jvm.internal.Ref
import request.RequestScope

internal class InboxLeaveChatFlowLambda(
    private val chatRef: Ref.ObjectRef<ChatAndInboxMetaData?>,
    private val indexRef: Ref.ObjectRef<Int?>,
    private val model: InboxViewModel,
    private val chat: Chat,
) {
    suspend fun leaveChatCollect(requestScope: RequestScope) {
        requestScope.onError(InboxLeaveRollbackAction(chatRef, indexRef, model)::restoreChatState)
        requestScope.execute(InboxLeaveChatRequest(model, chat)::invoke)
        requestScope.onSuccess(InboxLeaveCompleteLambda()::invoke)
    }
}
