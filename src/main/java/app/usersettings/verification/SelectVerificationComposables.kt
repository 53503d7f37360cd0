/*
 * Provides the composable lambdas for the select-verification destination: the screen route, a top
 * app bar whose title slot shows a localized string, and a bottom navigation slot. Each lambda is
 * stored in a val, so reading it again returns the same instance rather than building a new one.
 */
package app.usersettings.verification

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.R
import app.ui.navigation.TruthBottomNav
import com.torletor.core.ui.common.components.basic.TopBarTitle as TopAppBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar

internal object SelectVerificationComposables {
    /**
     * Matches the destination content shape that navigation-compose expects; the back stack entry
     * is ignored and the route is called without arguments.
     */
    val navigationLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SelectVerificationScreen.Route()
    }

    // Title shown inside the top app bar
    private val topAppBarLambda: @Composable RowScope.() -> Unit = {
        TopAppBarTitle(stringResource(R.string.select_verification_title))
    }

    /**
     * topAppBarLambda is private, so this bar is the only place the title is used.
     */
    val contentLambda: @Composable () -> Unit = {
        TruthTopAppBar(titleSlot = topAppBarLambda)
    }

    /**
     * TruthBottomNav always receives null from this slot.
     */
    val bottomLambda: @Composable () -> Unit = {
        TruthBottomNav(null)
    }
}
