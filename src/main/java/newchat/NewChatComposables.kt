/*
 * Keeps each composable slot of the new-chat screen as a private lambda that is created once with
 * the object. Each slot is exposed through a getter, so callers such as configureSheet always get
 * the same instance. The slots forward to parts of NewChatScreen, a label text and a loading
 * indicator.
 */
package newchat

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import com.torletor.core.ui.common.components.basic.LoadingIndicator
import resources.StringResources

/**
 * Vaste @Composable lambdas van het NewChat scherm.
 */
internal object NewChatComposables {

    fun topBarContent(): @Composable () -> Unit = topBarLambda

    fun bottomBarContent(): @Composable () -> Unit = bottomBarLambda

    fun iconContent(): @Composable () -> Unit = iconLambda

    fun sheetContent(): @Composable () -> Unit = sheetLambda

    /**
     * The lambda runs with AnimatedVisibilityScope as its receiver and shows only
     * LoadingIndicator().
     */
    fun animatedContent(): @Composable AnimatedVisibilityScope.() -> Unit = animatedVisibilityLambda

    /**
     * Its type fits a navigation destination's content. The NavBackStackEntry argument goes
     * unused, and the lambda draws NewChatScreen.Content().
     */
    fun routeContent(): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = routeLambda

    private val topBarLambda: @Composable () -> Unit = {
        NewChatScreen.TopBar()
    }

    private val bottomBarLambda: @Composable () -> Unit = {
        NewChatScreen.BottomBar()
    }

    private val iconLambda: @Composable () -> Unit = {
        NewChatScreen.NavigationIcon()
    }

    /**
     * Resolves the label with stringResource while composing, so the text follows the current
     * resources.
     */
    private val sheetLambda: @Composable () -> Unit = { Text(stringResource(StringResources.new_chat_label)) }

    private val routeLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        NewChatScreen.Content()
    }

    private val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingIndicator()
    }
}
