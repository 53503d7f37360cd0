/*
 * Adds the destination for the completed phone password recovery to a navigation graph. The helper
 * it calls attaches the screen's shared composable lambda along with transitions.
 */
package selnerel

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.screens.SignInNavGraph.RecoverPasswordByPhoneCompletedDestination

abstract class ScreenConfigs {

    companion object {

        @JvmStatic
        fun NavGraphBuilder.configureScreen() {
            addComposableWithTransitions(
                navRoute = RecoverPasswordByPhoneCompletedDestination,
                content = RecoverPasswordByPhoneCompletedComposables.screenLambda,
            )
        }
    }
}
