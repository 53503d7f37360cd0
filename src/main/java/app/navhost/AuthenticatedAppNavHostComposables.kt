/*
 * Builds two drawer sheets for the signed-in navigation host, both exposed as composable lambdas
 * on the object. One is a side sheet with its corners mirrored and its content forced
 * left-to-right, which shows the BrisaNiaSideSheet route. The other is a rectangular navigation
 * drawer sized from the screen width, which passes the selected theme preference to AppNavDrawer.
 * Both take the background colour and its matching content colour.
 */
package app.navhost

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.compose.AppNavDrawer
import preferences.collectEnumAsState
import com.torletor.core.data.preferences.SelectedAppThemePreference
import brisania.BrisaNiaSideSheetScreen as BrisaNiaSideSheet

internal object AuthenticatedAppNavHostComposables {
    val themedNavHostContent: @Composable () -> Unit = { themedNavHostBody() }

    val modalSheetContent: @Composable ColumnScope.() -> Unit = { modalSheetBody() }

    val drawerWidthContent: @Composable () -> Unit = { drawerWidthBody() }
}

@Composable
private fun themedNavHostBody() {
    // Mirrors the drawer shape horizontally so the rounded corners face the other side.
    val forceContentBehindShape =
        (DrawerDefaults.shape as? RoundedCornerShape)
            ?.let { RoundedCornerShape(it.topEnd, it.topStart, it.bottomStart, it.bottomEnd) } ?: DrawerDefaults.shape

    // The sheet content itself is always laid out left to right.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr,
        LocalContentColor provides contentColorFor(MaterialTheme.colors.background),
    ) {
        // Zero window insets stop the sheet from adding its own system-bar padding. If the
        // drawer's default shape is not a RoundedCornerShape, the default shape is used unchanged.
        ModalDrawerSheet(
            drawerShape = forceContentBehindShape,
            drawerContainerColor = MaterialTheme.colors.background,
            drawerContentColor = contentColorFor(MaterialTheme.colors.background),
            windowInsets = WindowInsets(0, 0, 0, 0),
            content = AuthenticatedAppNavHostComposables.modalSheetContent,
        )
    }
}

@Composable
private fun ColumnScope.modalSheetBody() {
    // Runs inside the sheet's column, so the route's content stacks vertically.
    BrisaNiaSideSheet.Route()
}

@Composable
private fun drawerWidthBody() {
    val W_FRAC: Float = 0.95f
    val MAX_WIDTH: Dp = 400.dp
    // The width is 95% of the screen width, capped at 400dp. For example, a 360dp screen gives
    // 342dp, while a 480dp screen gives 456dp, which the cap brings down to 400dp.
    val fraction = LocalConfiguration.current.screenWidthDp.dp * W_FRAC
    val width = fraction.coerceAtMost(MAX_WIDTH)
    // Read as state, so a change to the theme preference recomposes the drawer with the new value.
    val colorMode by collectEnumAsState(key = SelectedAppThemePreference)
    ModalDrawerSheet(
        modifier = Modifier.width(width),
        drawerShape = RectangleShape,
        drawerContainerColor = MaterialTheme.colors.background,
        drawerContentColor = contentColorFor(MaterialTheme.colors.background),
        windowInsets = WindowInsets(0, 0, 0, 0),
        content = {
            AppNavDrawer(colorScheme = colorMode)
        },
    )
}
