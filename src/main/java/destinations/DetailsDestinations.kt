package destinations

import app.navigation.routes.TruthDetailsDestination

/** The truth details places other screens open. */
object DetailsDestinations {
    /** The truth [statusId] with its replies. */
    class Details(statusId: String) : app.navhost.routes.NavRoute.RouteBase(TruthDetailsDestination.TruthDetailsRoute(statusId).toString())
}
