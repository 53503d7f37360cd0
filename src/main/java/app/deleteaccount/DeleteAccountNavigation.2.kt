package app.deleteaccount

import androidx.navigation.NavGraphBuilder
import app.navhost.destination
import app.navigation.routes.AppRoute

fun NavGraphBuilder.configure() {
  // Reaching this route shows the screen and starts its timed logout.
  destination(route = AppRoute.PreferencesGraph.DeleteAccountCompleted) {
    DeleteAccountCompletedScreen.Route()
  }
}
