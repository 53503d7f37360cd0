/*
 * Defines the add-alt-description destination for a media placeholder; StatusPelriTorRoute escapes
 * the id with Uri.encode and appends it as the single segment the pattern expects.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute

object StatusPelriTorDestination : NavRoute {
    override val route = "status/add_alt_description/{mediaPlaceholderId}"
    override val routeSuffix = "status_add_alt_description"
    override val arguments = listOf(
        navTruthArg("mediaPlaceholderId")
    )

    class StatusPelriTorRoute(
        mediaPlaceholderId: String
    ) : NavRoute.RouteBase("status/add_alt_description/" + Uri.encode(mediaPlaceholderId))
}
