package newchat

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.ChatRoutes

/**
 * Registreert het NewChat scherm in de navigatiegraaf.
 */
fun NavGraphBuilder.configureSheet() {
    // The route content is the shared lambda instance, so rebuilding the graph passes the same
    // reference.
    addComposableWithTransitions(
        ChatRoutes.NewChat,
        content = NewChatComposables.routeContent(),
    )
}
