package app.chat.menu

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import app.locals.LocalNavHandler
import app.navhandler.NavHandler
import app.navhost.routes.addComposable
import app.navigation.routes.ChatRoutes

fun NavGraphBuilder.addChatMessageBottomSheet(
    navHandler: NavHandler
) {
    addComposable(
        route = ChatRoutes.ChatScreen.ChatMessageBottomSheet,
        content = {
            CompositionLocalProvider(LocalNavHandler provides navHandler) {
                ChatMessageBottomSheet.route()
            }
        }
    )
}
