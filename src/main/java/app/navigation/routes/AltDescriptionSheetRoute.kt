/*
 * Declares the alt description bottom sheet route. The description travels as an optional query
 * parameter, not as a path segment, and an instance class builds the full path.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object AltDescriptionSheetRoute : NavRoute {
    override val route: String = "alt-description-bottom-sheet?description={description}"
    override val routeSuffix: String = "alt_description_bottom_sheet"

    /**
     * Nullable, so the sheet still matches when no description query parameter is present.
     */
    override val arguments = listOf(
        navTruthArg("description") {
            nullable = true
        },
    )

    /**
     * Uri.Builder percent-encodes the value, so "a b" becomes
     * "alt-description-bottom-sheet?description=a%20b".
     */
    class AltDescriptionSheetInstance(description: String): RouteBase(
        path = Uri.parse("alt-description-bottom-sheet").buildUpon()
            .appendQueryParameter("description", description)
            .build()
    )
}
