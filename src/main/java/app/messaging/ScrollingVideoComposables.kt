/*
 * Holds two composable lambdas, one for a navigation destination and one for an icon, built once
 * and handed out through the getters. The screen lambda passes its AnimatedContentScope receiver
 * and back stack entry to navigationContent, which renders ScrollingVideoScreen.Route. The icon
 * lambda draws a close icon with a localized content description.
 */
package app.messaging

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.res.stringResource
import app.theme2.GrayPalette

/**
 * Composable lambdas used by the scrolling video screen.
 */
object ScrollingVideoComposables {

    /**
     * Built once in the object, so every call to getScreenLambda returns the same lambda; inside
     * it, `this` is the receiver AnimatedContentScope.
     */
    private val screenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { entry -> navigationContent(this, entry) }

    private val iconLambda: @Composable () -> Unit =
        { iconContent() }

    @Composable
    fun iconContent() {
        drawIconWithLabel()
    }

    // 28dp white icon
    @Composable
    private fun drawIconWithLabel() {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(app.R.string.close),
            modifier = Modifier.size(28.dp),
            tint = GrayPalette.white
        )
    }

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
        // Neither parameter is used here, so the route is drawn the same way for every back stack
        // entry.
        ScrollingVideoScreen.Route()
    }

    fun getScreenLambda() = screenLambda

    fun getIconLambda() = iconLambda
}
