package messaging.inbox.screen

import com.torletor.app.features.messaging.inbox.domain.ChatAndInboxMetaData
import navigation.NavigationHandler
import routes.Destination

/**
 * Opens this row's chat, using the chat id as conversationId.
 */
internal class ChatItemAction(
    private val navHandler: NavigationHandler,
    private val chatMetaData: ChatAndInboxMetaData,
) : () -> Unit {
    override fun invoke() {
        navHandler.navigate(
            Destination.Messaging.Chat(
                conversationId = chatMetaData.chat.id,
            ),
            null,
        )
    }
}
