/*
 * Keeps composable lambdas as fields of one object, so each is built once and every caller shares
 * that same instance. The route entry renders HashTagScreen.RouteContent, and the others give a
 * back button, the legacy bottom nav, two empty slots and an empty-list message. The getters
 * return these same fields.
 */
package app.hashtags

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.R
import app.core.ui.TruthBottomNavLegacy
import app.ui.buttons.BackButton
import app.ui.common.EmptyStateMessage

internal object HashTagScreenSingletons {
    @JvmField
    val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        HashTagScreen.RouteContent()
    }

    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = {
        BackButton()
    }

    @JvmField
    val lambda3: @Composable () -> Unit = {
        TruthBottomNavLegacy(null)
    }

    @JvmField
    val lambda4: @Composable ColumnScope.() -> Unit = {}

    @JvmField
    val lambda5: @Composable () -> Unit = {}

    /**
     * The message is padded 24dp on each side so its text stays clear of the screen edges.
     */
    @JvmField
    val lambda6: @Composable () -> Unit = {
        EmptyStateMessage(
            stringResource(R.string.empty_list_message),
            Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        )
    }

    fun getLambda1() = lambda1
    fun getLambda2() = lambda2
    fun getLambda3() = lambda3
    fun getLambda4() = lambda4
    fun getLambda5() = lambda5
    fun getLambda6() = lambda6
}
