package app.navigation.screens

import app.navhost.routes.NavRoute

/**
 * Represents the route for the welcome screen.
 */
object WelcomeRoute : NavRoute {
  /**
   * No placeholders are used, so this plain string is the whole route.
   */
  override val route: String = "welcome"
  override val routeSuffix: String = "welcome_screen"
}
