/*
 * Declares the video-quality bottom sheet opened from a status. The sheet is keyed by one required
 * video item id, which the route class encodes into the path.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object StatusVideoQualitySheetDestination : NavRoute {

    override val route = "status/video_quality_bottom_sheet/{videoItemId}"

    override val arguments = listOf(
        navTruthArg("videoItemId")
    )

    override val routeSuffix = "video_quality_bottom_sheet"

    class StatusVideoQualitySheetRoute(videoItemId: String) :
        RouteBase("status/video_quality_bottom_sheet/${Uri.encode(videoItemId)}")
}
