/*
 * Holds one shared composable lambda for the drafts navigation destination; it ignores its
 * animated content scope and back stack entry and renders DraftsScreen's Route with a null first
 * argument.
 */
package app.drafts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import com.torletor.core.common.ui.ComposeConstants

internal object DraftsComposableSingletons {
    val draftsScreenLambda: ComposableLambda = composableLambdaInstance(-1920629648, false) { animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int ->
        DraftsScreen.INSTANCE.Route(null, composer, ComposeConstants.stability shl 3, 1)
    }
}
