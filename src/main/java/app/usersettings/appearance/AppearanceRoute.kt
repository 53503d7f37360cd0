/*
 * Screen object for the appearance route: Content forwards to Screen, which fills AppScaffold with
 * the top bar and body lambdas from AppearanceComposables.
 */
package app.usersettings.appearance

import androidx.compose.runtime.Composable
import app.ui.scaffold.AppScaffold
import screens.BaseScreen as ComposeConstants

object AppearanceRoute : ComposeConstants() {

    @Composable
    fun Content() {
        Screen()
    }

    @Composable
    fun Screen() {
        AppScaffold(
            topBar = AppearanceComposables.topBarLambda,
            content = AppearanceComposables.scaffoldLambda
        )
    }
}
