/*
 * Declares a single-screen route with the fixed pattern "fullscreen-video/main" and no arguments
 * or deep links of its own.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object FullscreenVideoRoute : NavRoute {
    private const val ROUTE_PATTERN = "fullscreen-video/main"
    private const val SCREEN_NAME = "fullscreen_video_main"
    override val route: String = ROUTE_PATTERN
    override val routeSuffix: String = SCREEN_NAME
}
