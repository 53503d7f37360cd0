package destinations

import app.navhost.routes.NavRoute
import app.navigation.routes.ChatRoutes

/** Where the messages share shortcuts go. */
object MessagesDestination {
    object DirectMessage {
        /** A text shared to a direct message: a new chat with the text ready to send. */
        class ShareText(text: String) : NavRoute.RouteBase(ChatRoutes.NewChat.NewChatRoute(text).toString())
    }
}
