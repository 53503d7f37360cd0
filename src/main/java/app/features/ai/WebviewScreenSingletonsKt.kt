/*
 * Keeps the webview screen's composable lambdas in top-level vals behind accessor functions. The
 * top bar holds only a back button. The route reads the "url" argument from the back stack entry,
 * decodes it as UTF-8 and passes it to TruthWebviewScreen.Screen.
 */
package app.features.ai

import androidx.compose.foundation.layout.RowScope
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import buttons.BackButton
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

private val webviewNavigationIconLambda: @Composable (RowScope) -> Unit = { scope ->
    BackButton()
}

private val webviewContentLambda: @Composable () -> Unit = {
    TruthTopAppBar(navigationIconSlot = webviewNavigationIconLambda)
}

fun webviewContent() = webviewContentLambda

/**
 * URLDecoder turns "+" into a space, so a url containing a literal plus must arrive encoded as
 * %2B.
 */
private val webviewRouteLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
    { _, backStackEntry ->
        // The "url" argument is passed URL-encoded; a missing argument becomes an empty url.
        TruthWebviewScreen.Screen(
            url = URLDecoder.decode(
                backStackEntry.arguments?.getString("url") ?: "",
                StandardCharsets.UTF_8.toString(),
            )
        )
    }

/**
 * Returns the same stored lambda on every call.
 */
fun webviewRoute() = webviewRouteLambda
