/*
 * Supplies a screen's composable pieces as stored lambdas that callers pass around instead of
 * calling functions directly. The top bar puts a title from string resources in a Column and a
 * back button in a Row. The route lambda draws BrivoBexScreen.Route, and other lambdas show a
 * loading message, a bottom navigation bar or an empty body. The private lambdas are reached only
 * through topBarActionsContent.
 */
package app.brivobex

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.ui.navigation.TruthBottomNav
import app.R.string as StringResources
import app.ui.basic.LoadingView
import buttons.BackButton
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar

object BrivoBexComposables {
    /**
     * Called only inside the title slot's Column in topBarActionsContent; the scope is passed
     * along but topAppBarContent does not read it.
     */
    private val topAppBarLambda: @Composable ColumnScope.() -> Unit = @Composable { topAppBarContent(this) }
    val topBarLambda: @Composable () -> Unit = @Composable { topBarActionsContent() }
    /**
     * The NavBackStackEntry argument is ignored, so route arguments never reach
     * BrivoBexScreen.Route.
     */
    val moduleLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        @Composable { BrivoBexScreen.Route() }
    val moduleLambdaContent: @Composable () -> Unit = @Composable { moduleBodyContent() }
    val topBarIconLambda: @Composable () -> Unit = @Composable { iconContent() }
    /**
     * Despite its name, this fills the top bar's navigationIcon slot, so the back button sits at
     * the start of the top bar.
     */
    private val bottomBarLambda: @Composable RowScope.() -> Unit = @Composable { bottomBarContent(this) }
    val pageLambda: @Composable () -> Unit = @Composable { pageContent() }

    @Composable
    private fun topAppBarContent(columnScope: ColumnScope) {
        TopBarTitle(stringResource(StringResources.trending_truths_title))
    }

    @Composable
    private fun bottomBarContent(rowScope: RowScope) {
        BackButton()
    }

    @Composable
    private fun topBarActionsContent() {
        // top bar with the title and the back button
        TruthTopAppBar(title = { Column { topAppBarLambda() } }, navigationIcon = { Row { bottomBarLambda() } })
    }

    @Composable
    private fun moduleBodyContent() {
    }

    @Composable
    private fun iconContent() {
        // The view spans the full width, with 24dp of horizontal padding keeping the message off
        // the screen edges.
        LoadingView(
            stringResource(StringResources.trending_truths_message),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
        )
    }

    @Composable
    private fun pageContent() {
        TruthBottomNav(null)
    }

}
