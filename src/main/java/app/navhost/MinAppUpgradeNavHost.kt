/*
 * Shows the forced-upgrade flow. MinAppUpgradeNavHost remembers a nav controller, wraps the host
 * in AppTheme and starts a NavHost at the update prompt. Its graph holds only the route added by
 * addUpdatePromptRoute, which gets the startup state and the auth manager.
 */
package app.navhost

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.startup.update.addUpdatePromptRoute
import app.theme2.AppTheme
import com.torletor.app.features.startup.TruthAppAuthStateManager as AppAuthStateManager
import com.torletor.app.features.startup.StartupState

@Composable
fun MinAppUpgradeNavHost(
    truthAppAuthState: StartupState.MinAppUpgrade,
    truthAppAuthStateManager: AppAuthStateManager,
) {
    // Remembered so the same controller and its back stack are kept across recompositions.
    val navController = rememberNavController()
    AppTheme {
        minAppUpgradeNavHostContent(navController, truthAppAuthState, truthAppAuthStateManager)
    }
}

@Composable
private fun minAppUpgradeNavHostContent(
    navController: NavHostController,
    startupResult: StartupState.MinAppUpgrade,
    startupAuthManager: AppAuthStateManager
) {
    // The start destination must name a route registered by the graph builder below, or the
    // NavHost has no destination to open.
    NavHost(
        navController = navController,
        startDestination = "min-app-update-prompt",
        builder = { this.buildNavGraph(startupResult, startupAuthManager) }
    )
}

private fun NavGraphBuilder.buildNavGraph(
    startupResult: StartupState.MinAppUpgrade,
    startupAuthManager: AppAuthStateManager
) {
    addUpdatePromptRoute(startupResult, startupAuthManager)
}
