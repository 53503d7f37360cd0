/*
 * Holds the composable lambda instances for the credential recovery method screen in one object: a
 * navigation entry lambda and a column-scoped top bar lambda, each created once with a fixed key
 * and marked as not tracked.
 */
package selnerel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

object CredentialRecoveryMethodScreenSingletons {
    val lambda1: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> =
        composableLambdaInstance(1306255410, false, EntryComposableLambda(0))

    val lambda2: Function3<ColumnScope, Composer, Int, Any?> =
        composableLambdaInstance(-1884745347, false, TopAppBarLambda(0))

    @Composable
    fun entryComposable(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Both parameters are ignored, and only the screen's route is rendered, so the back stack
        // entry's arguments are not read here.
        CredentialRecoveryMethodScreen.Route()
    }

    /**
     * Empty body, so this top bar slot draws nothing.
     */
    @Composable
    fun ColumnScope.topAppBarContent() {
    }
}
