package destinations

import app.navigation.routes.GaltaNexDestinations

/** The composer's places other screens open. */
object ComposerDestinations {
    /** A new truth. */
    class Compose : GaltaNexDestinations.ComposeWithBodyRoute()

    /** The truth written into the status placeholder [placeholderId], opened in the composer. */
    class Edit(placeholderId: String) : app.navhost.routes.NavRoute.RouteBase(GaltaNexDestinations.ComposePlaceholderRoute(placeholderId).toString())
}
