/*
 * Keeps the manage-accounts screen's composable lambdas as object-held instances, so each is built
 * once and reused. routeContent draws the screen through ManageAccountsComposables.route.
 * topBarContent draws a top app bar whose title slot shows the string-resource title and whose
 * navigation slot shows a back button.
 */
package app.manageaccounts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.common.base.BaseScreen
import buttons.BackButton
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import layout.ColumnScope
import layout.ListItemScope
import resources.StringResources

// Calls pass the composer, the changed flags and the default-argument mask explicitly.
object ManageAccountsComposableSingletons {
    /**
     * Default mask 1 makes route ignore the null passed first and use that parameter's default
     * instead.
     */
    val routeContent =
        composableLambdaInstance(-2100168687, false) { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, _: Int ->
            ManageAccountsComposables.route(null, composer, BaseScreen.stability shl 3, 1)
        }

    /**
     * The body runs unless changed and 17 equals 16, as with changed = 16, and the composer allows
     * skipping; then skipToGroupEnd keeps the earlier output.
     */
    private val titleContent =
        composableLambdaInstance(1591387538, false) { _: ColumnScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                TopBarTitle(stringResource(StringResources.manage_accounts_title, composer), null, 0, composer, 2)
            } else {
                composer.skipToGroupEnd()
            }
        }

    private val navigationIconContent =
        composableLambdaInstance(-966103783, false) { _: ListItemScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                BackButton(null, null, composer, 0, 3)
            } else {
                composer.skipToGroupEnd()
            }
        }

    private val topBarContentLambda =
        composableLambdaInstance(-702830676, false) { composer: Composer, changed: Int ->
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                // Mask 1977 sets bits 0, 3, 4, 5, 7, 8, 9 and 10, so only the title, the
                // navigation icon and the seventh argument count as passed.
                TruthTopAppBar(
                    null,
                    titleContent,
                    navigationIconContent,
                    null,
                    0L,
                    0L,
                    false,
                    false,
                    0.0f,
                    null,
                    false,
                    composer, 1573296, 0, 1977
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Read-only public access to the private top bar lambda.
     */
    val topBarContent
        get() = topBarContentLambda
}
