/*
 * Click handler for a chat row. It navigates to the chat screen for the row's chat id and passes
 * null as navigate's second argument.
 */
package messaging.inbox.screen

import com.torletor.app.features.messaging.inbox.domain.ChatAndInboxMetaData
import app.navhost.NavHandler as NavigationHandler
import app.navigation.routes.ChatRoutes

internal class ChatItemAction(
    private val navHandler: NavigationHandler,
    private val chatMetaData: ChatAndInboxMetaData,
) : () -> Unit {
    override fun invoke() {
        navHandler.navigate(
            ChatRoutes.ChatScreen.ChatById(
                chatId = chatMetaData.chat.id,
            ),
            null,
        )
    }
}
