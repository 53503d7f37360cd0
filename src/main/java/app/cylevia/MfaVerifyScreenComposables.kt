/*
 * Supplies composable lambdas for the MFA verification screen: a top app bar titled with the
 * verify title string, a full-size linear progress indicator, the verify text, body content and a
 * navigation destination. Each public property getter wraps a private render function, so every
 * read builds a fresh lambda that calls that function only when composed.
 */
package app.cylevia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import components.BodyContent
import resources.StringResources

/** Shared composable lambdas used by the MFA verification screen. */
internal object MfaVerifyScreenComposables {
    val buttonLambda: @Composable () -> Unit
        get() = { renderButton() }

    val boxLambda: @Composable () -> Unit
        get() = { renderBox() }

    val textLambda: @Composable () -> Unit
        get() = { renderText() }

    val bodyLambda: @Composable () -> Unit
        get() = { renderBody() }

    /**
     * Uses a RowScope receiver so it fits the app bar's title slot, and stays private because only
     * renderButton passes it on.
     */
    private val topBarLambda: @Composable RowScope.() -> Unit get() = { renderTopBar() }

    val navLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        get() = { entry -> renderNav(entry) }

    @Composable
    private fun renderButton() {
        // Despite the property name buttonLambda, this renders a top app bar whose title slot is
        // the row-scoped title lambda.
        TruthTopAppBar(
            titleSlot = topBarLambda
        )
    }

    @Composable
    private fun renderBox() {
        LinearProgressIndicator(modifier = Modifier.fillMaxSize())
    }

    @Composable
    private fun renderText() {
        Text(text = stringResource(StringResources.mfaVerifyText))
    }

    @Composable
    private fun renderBody() {
        BodyContent(null)
    }

    @Composable
    private fun RowScope.renderTopBar() {
        TopBarTitle(text = stringResource(StringResources.mfaVerifyTitle))
    }

    @Composable
    private fun AnimatedContentScope.renderNav(entry: NavBackStackEntry) {
        MfaVerifyScreen.route()
    }
}
