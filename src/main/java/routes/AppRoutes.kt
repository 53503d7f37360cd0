package routes

import app.navhost.routes.NavRoute.RouteBase
import app.navigation.routes.DraftsScreen
import app.navigation.routes.GaltaNexDestinations

/** The places the composer opens. */
object AppRoutes {
    object Media {
        /** Take a picture or video, or pick them from the device (the composer's capture sheet). */
        class Camera : RouteBase(GaltaNexDestinations.CaptureMediaSelectionDestination.route)
    }

    object Groups {
        /** Choose the group the truth is posted to. */
        object Picker : RouteBase(GaltaNexDestinations.PostToGroupDestination.route)
    }
}

object ComposerRoutes {
    /** The user's drafts and scheduled truths. */
    object Drafts : RouteBase(DraftsScreen.route)
}
