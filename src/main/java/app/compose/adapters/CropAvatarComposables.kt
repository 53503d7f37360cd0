/*
 * Adapts the avatar crop screen to the lambda shapes that a navigation route and a top app bar
 * expect. contentLambda hands navigation the view-model-backed route from
 * CropAvatarScreen.renderRoute. navIconLambda and titleLambda give CropAvatarScreen's top bar its
 * close button and title. The receiver scope or back stack entry that comes with each lambda is
 * passed through to a private composable.
 */
package app.compose.adapters

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import buttons.CloseButton
import com.torletor.core.ui.common.components.basic.TopBarTitle

object CropAvatarComposables {

    /**
     * Registered as the route content in applyToolbarContent, so each time the crop destination is
     * shown, the screen is bound to a view model.
     */
    internal val contentLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { entry -> cropComposable(this, entry) }

    /**
     * Read by CropAvatarScreen.renderTopBar as the bar's navigation icon.
     */
    internal val navIconLambda: @Composable RowScope.() -> Unit = { navIconComposable(this) }

    /**
     * Read by CropAvatarScreen.renderTopBar as the bar's title slot.
     */
    internal val titleLambda: @Composable ColumnScope.() -> Unit = { titleComposable(this) }

    private val cropLambda: @Composable () -> Unit = { contentComposable() }

    @Composable
    private fun contentComposable() {
        CropAvatarScreen.renderScreen(
            uiState = UiState.Loading,
            save = {},
            onCropBoundsChanged = {},
        )
    }

    @Composable
    private fun navIconComposable(scope: RowScope) {
        CloseButton()
    }

    @Composable
    private fun titleComposable(scope: ColumnScope) {
        // The 8.dp start padding separates the title from the navigation icon before it.
        TopBarTitle(
            text = stringResource(StringResources.cropAvatarPhotoTitle),
            modifier = Modifier.padding(
                start = 8.dp,
            ),
        )
    }

    @Composable
    private fun cropComposable(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CropAvatarScreen.renderRoute()
    }
}
