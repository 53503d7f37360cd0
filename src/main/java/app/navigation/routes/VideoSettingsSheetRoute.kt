/*
 * Declares the video settings bottom sheet route, keyed by one videoItemId path argument.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object VideoSettingsSheetRoute : NavRoute {
    override val route: String = "status/video_settings_bottom_sheet/{videoItemId}"
    override val routeSuffix: String = "video_settings_bottom_sheet"
    override val arguments = listOf(navTruthArg("videoItemId"))

    /**
     * Encodes the id so it stays one path segment; for example, "a/b" becomes
     * "status/video_settings_bottom_sheet/a%2Fb".
     */
    class VideoSettingsSheetInstance(videoItemId: String) : RouteBase(
        route = "status/video_settings_bottom_sheet/${Uri.encode(videoItemId)}"
    )
}
