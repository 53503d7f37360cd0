package app.messaging

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.dialog.ComposableLambdaFactory
import app.feed.FeedState
import app.runtime.ComposableLambda
import app.theme2.GrayPalette
import app.ui.textfield.ComposeLambdaSwitch
import app.util.ListUtils
import app.util.StringResources

/**
 * Composable lambdas used by the scrolling video screen.
 */
object ScrollingVideoComposables {

    /**
     * Created once with the object; getScreenLambda hands out this same instance on every call,
     * and getIconLambda does the same for iconLambda.
     */
    private val screenLambda: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        ComposableLambda(-558011512, ComposeLambdaSwitch(1), false)

    private val iconLambda: Function2<Composer, Int, Unit> =
        ComposableLambda(-1953978016, ComposableLambdaFactory(1), false)

    @Composable
    fun iconContent() {
        drawIconWithLabel()
    }

    // 28dp white icon
    @Composable
    private fun drawIconWithLabel() {
        // The label comes from a string resource; size and color are fixed here, not taken from
        // callers.
        FeedState.Icon(
            imageVector = ListUtils.iconVector(),
            contentDescription = StringResources.stringResource(app.res.StringResources.iconDescription),
            modifier = Modifier.size(28.dp),
            color = GrayPalette.white
        )
    }

    /**
     * Takes the same values as screenLambda's first two parameters.
     */
    @Composable
    fun navigationContent(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        drawNavigatedScreen(animatedContentScope, backStackEntry)
    }

    @Composable
    private fun drawNavigatedScreen(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ScrollingVideoScreen.Route()
    }

    fun getScreenLambda() = screenLambda

    fun getIconLambda() = iconLambda
}
