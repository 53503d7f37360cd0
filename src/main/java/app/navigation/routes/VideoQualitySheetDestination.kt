/*
 * Declares the quality sheet for fullscreen video, kept apart from the status sheet by the
 * "fullscreen-video/" prefix. The id is encoded so it stays one segment, e.g. "a/b" becomes
 * "a%2Fb".
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object VideoQualitySheetDestination : NavRoute {

    override val route = "fullscreen-video/video_quality_bottom_sheet/{videoItemId}"

    override val arguments = listOf(
        navTruthArg("videoItemId")
    )
    override val routeSuffix = "fullscreen_video_quality_bottom_sheet"

    class VideoQualitySheetRoute(videoItemId: String) :
        RouteBase("fullscreen-video/video_quality_bottom_sheet/${Uri.encode(videoItemId)}")
}
