package app.navhost.routes

/**
 * What screens hand to the navigator. [Navigate] is a concrete place to go: a route string with
 * its arguments filled in ([NavRoute.RouteBase] and its subclasses), which NavHandler passes to
 * the NavController.
 */
interface TruthRoute {
    interface Navigate : TruthRoute
}
