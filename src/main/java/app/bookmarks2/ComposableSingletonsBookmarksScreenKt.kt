/*
 * Keeps the bookmarks screen's composable slot lambdas in one object's properties, so that each
 * caller reads a shared lambda instance instead of building its own.
 */
package app.bookmarks2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import app.theme2.GrayPalette
import buttons.BackButton
import colors.adaptiveColor
import com.torletor.app.R

/** Composable lambdas shared by the bookmarks screen. */
object ComposableSingletonsBookmarksScreenKt {
    /**
     * Row slot that shows only the back button.
     */
    var lambda1: @Composable RowScope.() -> Unit = {
        BackButton()
    }
    var lambda2: @Composable ColumnScope.() -> Unit = {
    }
    /**
     * Plus icon with no content description; adaptiveColor picks between gray50 and white for its
     * tint.
     */
    var lambda3: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_plus),
            null,
            tint = adaptiveColor(GrayPalette.gray50, GrayPalette.white)
        )
    }
    /**
     * Navigation destination body; it ignores the back stack entry argument.
     */
    var lambda4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        BookmarkScreen.Content()
    }
    var lambda5: @Composable () -> Unit = {
        BookmarkScreen.PrimaryContent()
    }
    var lambda6: @Composable () -> Unit = {
        BookmarkScreen.SecondaryContent()
    }
}
