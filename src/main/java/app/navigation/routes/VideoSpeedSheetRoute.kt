/*
 * Declares the video speed bottom sheet route, which takes one videoItemId path argument.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object VideoSpeedSheetRoute : NavRoute {
    override val route: String = "status/video_speed_bottom_sheet/{videoItemId}"
    override val routeSuffix: String = "video_speed_bottom_sheet"
    override val arguments = listOf(navTruthArg("videoItemId"))

    /**
     * Uri.encode keeps the id inside its own segment, so "x y" gives
     * "status/video_speed_bottom_sheet/x%20y".
     */
    class VideoSpeedSheetInstance(videoItemId: String) : RouteBase(
        route = "status/video_speed_bottom_sheet/${Uri.encode(videoItemId)}"
    )
}
