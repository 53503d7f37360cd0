/*
 * Lays out the licences list screen; Route holds no state and just calls the private Screen.
 */
package app.compose.bindings

import androidx.compose.runtime.Composable
import app.ui.scaffold.TorleTorScaffold

/**
 * Screen listing the third-party licences.
 */
object ThirdPartyLicensesScreen {

    @Composable
    fun Route() {
        Screen()
    }

    @Composable
    private fun Screen() {
        // The top bar and body come from ThirdPartyLicensesComposables, and the body receives the
        // scaffold's padding values.
        TorleTorScaffold(
            topBar = {
                ThirdPartyLicensesComposables.topBarActionLambda()
            },
        ) { paddingValues ->
            ThirdPartyLicensesComposables.paddingLambda(paddingValues)
        }
    }
}
