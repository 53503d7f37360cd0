/*
 * Registers the Inbox route in the navigation graph, with its content taken from a shared
 * MessagesInboxSingletons lambda.
 */
package messaging.inbox.screen

import app.navigation.composableDestination
import app.navigation.routes.ChatRoutes
import androidx.navigation.NavGraphBuilder

/**
 * Navigation destination for Inbox.
 */
fun NavGraphBuilder.InboxPreview() {
    composableDestination(
        route = ChatRoutes.Inbox,
        content = MessagesInboxSingletons.NavDestinationLambda
    )
}
