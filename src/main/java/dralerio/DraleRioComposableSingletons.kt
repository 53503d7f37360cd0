/*
 * Builds each piece of a screen's UI once as a keyed composable lambda: a top bar whose header is
 * a title from string resources, a bottom nav bar, a full-width loading view with a message, and a
 * route entry point. Each private factory returns a body that composableLambdaInstance wraps with
 * a fixed key and tracked set to false, so callers reuse the same instances across recompositions.
 */
package dralerio

import I.y_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import app.ui.basic.LoadingView
import app.ui.bottomnav.TruthBottomNav
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar

// Shared composable lambda instances used by the banned members screen.
object DraleRioComposableSingletons {
    /**
     * Title content that lambda2 reads as its header only when the bar composes, not while the
     * object is initializing.
     */
    val lambda1: @Composable y_2.() -> Unit =
        composableLambdaInstance(
            1890336574,
            false,
            topAppBarBody()) as @Composable y_2.() -> Unit
    /**
     * Despite the factory name, this renders the top app bar, not a list.
     */
    val lambda2: @Composable () -> Unit =
        composableLambdaInstance(
            2097849432,
            false,
            listBody()) as @Composable () -> Unit
    /**
     * Renders the bottom navigation bar with a null argument, not empty-state content.
     */
    val lambda3: @Composable () -> Unit =
        composableLambdaInstance(-173618313,
            false,
            emptyStateBody()) as @Composable () -> Unit
    /**
     * Loading indicator that shows the screen's message text.
     */
    val lambda4: @Composable () -> Unit =
        composableLambdaInstance(
            672940083,
            false,
            messageBody()) as @Composable () -> Unit
    val lambda5: @Composable x.j_2.(a4.j_2) -> Unit =
        composableLambdaInstance(
            828050591,
            false,
            routeBody()) as @Composable x.j_2.(a4.j_2) -> Unit

    private fun topAppBarBody(): @Composable y_2.() -> Unit = {
                TopBarTitle(
                    title = stringResource(StringResources.draleRioTitle)
                )
            }

    private fun listBody(): @Composable () -> Unit = {
                TruthTopAppBar(
                    header = lambda1
                )
            }

    private fun emptyStateBody(): @Composable () -> Unit = {
                TruthBottomNav(null)
            }

    private fun messageBody(): @Composable () -> Unit = {
                LoadingView(
                    moreText = stringResource(StringResources.draleRioMessage),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                )
            }

    /**
     * The body ignores its receiver and argument and always delegates to the screen route.
     */
    private fun routeBody(): @Composable x.j_2.(a4.j_2) -> Unit = {
                DraleRioScreen.Route()
            }
}
