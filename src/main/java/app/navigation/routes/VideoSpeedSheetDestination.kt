/*
 * Declares the playback speed bottom sheet for fullscreen video. The route class Uri-encodes the
 * video item id so that it fills exactly the {videoItemId} segment.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object VideoSpeedSheetDestination : NavRoute {

    override val route = "fullscreen-video/video_speed_bottom_sheet/{videoItemId}"

    override val arguments = listOf(
        navTruthArg("videoItemId")
    )
    override val routeSuffix = "fullscreen_video_speed_bottom_sheet"

    class VideoSpeedSheetRoute(videoItemId: String) :
        RouteBase("fullscreen-video/video_speed_bottom_sheet/${Uri.encode(videoItemId)}")
}
