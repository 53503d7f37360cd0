/*
 * Supplies the edit-history screen's scaffold pieces as composable lambdas, each routing through a
 * public content function to a private body that draws the UI. The footer body builds a top app
 * bar whose title slot wraps lambdaTopBarAction in a Column; that lambda renders the localized
 * edit-history title, and a back button sits in the navigation icon slot. The preview lambda
 * passes its AnimatedContentScope receiver and back stack entry onward, but the body only shows
 * EditHistoryScreen.Route.
 */
package app.edithistory

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.R
import app.ui.navigation.TruthBottomNav
import androidx.compose.foundation.layout.Column
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import buttons.BackButton

object EditHistoryComposables {

    @Composable
    fun topBarActionContent(
        columnScope: ColumnScope
    ) {
        topBarActionBody(
            columnScope = columnScope
        )
    }

    @Composable
    fun footerContent() {
        footerBody()
    }

    @Composable
    fun bottomBarContent() {
        bottomBarBody()
    }

    @Composable
    fun previewContent(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        previewBody(animatedContentScope, navBackStackEntry)
    }

    @Composable
    fun emptyScreenContent() {
        emptyScreenBody()
    }

    @Composable
    private fun footerBody() {
        // The title slot gives no ColumnScope, so the Column here supplies the receiver that
        // lambdaTopBarAction requires.
        TruthTopAppBar(
            titleSlot = { Column { lambdaTopBarAction() } },
            navigationIconSlot = { BackButton() },
        )
    }

    @Composable
    private fun emptyScreenBody() {

    }

    @Composable
    private fun previewBody(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        EditHistoryScreen.Route()
    }

    @Composable
    private fun bottomBarBody() {
        TruthBottomNav(null)
    }

    @Composable
    private fun topBarActionBody(columnScope: ColumnScope) {
        TopBarTitle(
            text = stringResource(R.string.edit_history_title)
        )
    }

    /**
     * Its type matches the content parameter of Navigation Compose's composable destination
     * builder, so it can be passed there directly; the lambda forwards its receiver as
     * animatedContentScope.
     */
    val lambdaPreview: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
        previewContent(
            animatedContentScope = this,
            navBackStackEntry = navBackStackEntry
        )
    }

    /**
     * Only footerBody uses this; it forwards its ColumnScope receiver to topBarActionContent.
     */
    private val lambdaTopBarAction: @Composable ColumnScope.() -> Unit = {
        EditHistoryComposables.topBarActionContent(columnScope = this)
    }

    val lambdaFooter: @Composable () -> Unit = {
        EditHistoryComposables.footerContent()
    }

    val lambdaBottomBar: @Composable () -> Unit = {
        EditHistoryComposables.bottomBarContent()
    }

    val lambdaEmpty: @Composable () -> Unit = {
        EditHistoryComposables.emptyScreenContent()
    }
}
