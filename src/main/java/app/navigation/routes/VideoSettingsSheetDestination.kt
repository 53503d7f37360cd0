/*
 * Declares the settings bottom sheet for fullscreen video. The route class encodes the required
 * video item id into the single path segment that the template expects.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object VideoSettingsSheetDestination : NavRoute {

    override val route = "fullscreen-video/video_settings_bottom_sheet/{videoItemId}"

    override val arguments = listOf(
        navTruthArg("videoItemId")
    )

    override val routeSuffix = "fullscreen_video_settings_bottom_sheet"

    class VideoSettingsSheetRoute(videoItemId: String) :
        RouteBase("fullscreen-video/video_settings_bottom_sheet/${Uri.encode(videoItemId)}")
}
