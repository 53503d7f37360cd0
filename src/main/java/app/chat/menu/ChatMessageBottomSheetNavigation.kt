/*
 * Registers the chat message sheet at its route in the navigation graph. It provides the given
 * handler as LocalNavHandler so that route can read it and close the sheet after each action.
 */
package app.chat.menu

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import locals.LocalNavHandler
import app.navhost.NavHandler
import app.navhost.routes.addComposable
import app.navigation.routes.ChatRoutes

fun NavGraphBuilder.addChatMessageBottomSheet(
    navHandler: NavHandler
) {
    addComposable(
        navRoute = ChatRoutes.ChatScreen.ChatMessageBottomSheet,
        content = {
            CompositionLocalProvider(LocalNavHandler provides navHandler) {
                ChatMessageBottomSheet.route()
            }
        }
    )
}
