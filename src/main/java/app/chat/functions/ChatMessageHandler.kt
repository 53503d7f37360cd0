/*
 * Wraps three ChatRepository calls in one Function1: position selects the call, and the two stored
 * dependencies plus the invoked value become its arguments.
 */
package app.chat.functions

import com.torletor.core.data.models.ChatMessage
import kotlin.jvm.internal.Ref

class ChatMessageHandler(
    val position: Int,
    val dependency1: Any,
    val dependency2: Any
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Any position other than 0 or 1, including negatives, takes the merge branch; an argument
        // of the wrong class throws ClassCastException.
        return when (position) {
            0 -> ChatRepository.removeMessageFromList(dependency1 as String, dependency2 as Ref.ObjectRef<*>, value as List<MessageCapturing>)
            1 -> ChatRepository.matchesCapturingMessage(dependency1 as String, dependency2 as Ref.ObjectRef<*>, value as ChatMessage)
            else -> ChatRepository.UpdateChatAndMessagesCoroutine.mergeMessages(dependency1 as List<ChatMessage>, dependency2 as ChatMessage, value as List<MessageCapturing>)
        }
    }
}
