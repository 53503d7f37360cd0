/*
 * Declares a destination that receives one URI as a query argument, and a route object that builds
 * the matching encoded navigation string.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute

object CropAvatarPhotoScreen : NavRoute {
    override val route = "crop-avatar-photo?uri={uri}"
    override val routeSuffix = "crop_avatar_photo_screen"
    override val arguments = listOf(navTruthArg("uri"))

    data class CropAvatarPhotoRoute(val uri: Uri) : NavRoute.RouteBase(
        Uri.parse("crop-avatar-photo")
            .buildUpon()
            .appendQueryParameter("uri", uri.toString())
            .build()
    )
}
