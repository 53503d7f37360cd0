package app.preferences5

import androidx.navigation.NavGraphBuilder
import app.changepassword.applyScaffoldDefaults
import app.deleteaccount.addRoute as addDeleteAccountRoute
import app.deleteaccount.deleteAccountNavGraph
import app.disable2fa.applyDefaults as addDisable2FARoute
import app.navhost.routes.addNavigation
import app.navigation.routes.PreferencesGraph

/**
 * The settings graph of the signed-in app ("preferences/…"): each settings screen adds its own
 * route through its registration. The authenticated nav host calls this next to the tab graphs.
 */
fun NavGraphBuilder.registerPreferencesGraph() {
    addNavigation(PreferencesGraph) {
        applyScaffoldDefaults()
        addDisable2FARoute()
        addNavigation(PreferencesGraph.DeleteAccountGraph) {
            addDeleteAccountRoute()
            deleteAccountNavGraph()
        }
    }
}
