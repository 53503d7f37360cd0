/*
 * Marks a message's delivery as SENDING in the chat repository, passing its UUID both as the key
 * and as a string.
 */
package app.chat.functions

import app.chat.model.Sending as SendingStatus
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class SendMessageAddDeliveryInfoContinuation(private val chatRepository: ChatRepository, private val uuid: UUID) {
    suspend operator fun invoke(scope: CoroutineScope) {
        chatRepository.putDeliveryInfo(uuid, uuid.toString(), SendingStatus.SENDING)
    }
}
