/*
 * Holds the fixed composable pieces of the edit-groups feed screen as one shared set of lambda
 * instances. Each is wrapped by composableLambdaInstance with its own integer key and forwards to
 * a private composable body below. lambda_1 has the shape of a Navigation Compose destination body
 * and shows EditGroupsFeedDestination.Content. lambda_4 builds the top bar from lambda_2 and
 * lambda_3, the LazyItemScope lambdas supply list gaps and the section title, and the rest cover
 * empty content.
 */
package app.editgroups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import components.SectionHeader
import kotlin.Function2
import kotlin.Function3
import kotlin.Function4
import resources.R
import state.EmptyState
import theme.secondaryText
import theme.sectionTitle
import topbar.NavigationIcon

object EditGroupsFeedSingletons {
    /**
     * Besides the animation scope and back stack entry, the type carries the Composer and change
     * flags that every composable invocation receives; navDestinationBody ignores both screen
     * arguments.
     */
    val lambda_1: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = composableLambdaInstance(block = @Composable { p1: AnimatedContentScope, p2: NavBackStackEntry ->
        navDestinationBody(p1, p2)
    }, key = -1305793114, tracked = false)
    /**
     * Title slot for the top bar built by actionBody; it runs with a ColumnScope receiver supplied
     * by its caller.
     */
    val lambda_2: Function3<ColumnScope, Composer, Int, Any?> = composableLambdaInstance(block = @Composable { p1: ColumnScope ->
        topBarTitleBody(p1)
    }, key = 1131686631, tracked = false)
    val lambda_3: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(block = @Composable { p1: RowScope ->
        navigationIconBody(p1)
    }, key = 1631318318, tracked = false)
    /**
     * Reads lambda_2 and lambda_3, which are declared earlier in this object; the body only
     * touches them when composed, after the whole object is initialized.
     */
    val lambda_4: Function2<Composer, Int, Any?> = composableLambdaInstance(block = @Composable {
        actionBody()
    }, key = -1311919743, tracked = false)
    val lambda_5: Function2<Composer, Int, Any?> = composableLambdaInstance(block = @Composable {
        placeholderBody()
    }, key = -148030655, tracked = false)
    val lambda_6: Function2<Composer, Int, Any?> = composableLambdaInstance(block = @Composable {
        sectionHeaderBody()
    }, key = -775190076, tracked = false)
    /**
     * The three LazyItemScope lambdas fill item blocks of a lazy list: lambda_7 adds a 16 dp gap,
     * lambda_8 the section title and lambda_9 a 4 dp gap.
     */
    val lambda_7: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(block = @Composable { p1: LazyItemScope ->
        dividerBody(p1)
    }, key = -1533238181, tracked = false)
    val lambda_8: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(block = @Composable { p1: LazyItemScope ->
        groupTitleBody(p1)
    }, key = -1307767306, tracked = false)
    val lambda_9: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(block = @Composable { p1: LazyItemScope ->
        spacerBody(p1)
    }, key = -1221375571, tracked = false)
    /**
     * Shows EmptyState with a null argument, so no extra value reaches it from this screen.
     */
    val lambda_10: Function2<Composer, Int, Any?> = composableLambdaInstance(block = @Composable {
        emptyStateBody()
    }, key = 1945930976, tracked = false)

    @Composable
    private fun spacerBody(`$this$item`: LazyItemScope) {
        Spacer(Modifier.height(4.dp))
    }

    @Composable
    private fun topBarTitleBody(`$this$TruthTopAppBar`: ColumnScope) {
        TopBarTitle(stringResource(R.string.edit_groups_feed_title))
    }

    @Composable
    private fun navigationIconBody(`$this$TruthTopAppBar`: RowScope) {
        NavigationIcon()
    }

    @Composable
    private fun emptyStateBody() {
        EmptyState(null)
    }

    @Composable
    private fun navDestinationBody(`$this$composable`: AnimatedContentScope, it: NavBackStackEntry) {
        EditGroupsFeedDestination.Content()
    }

    @Composable
    private fun dividerBody(`$this$item`: LazyItemScope) {
        Spacer(Modifier.height(16.dp))
    }

    @Composable
    private fun groupTitleBody(`$this$item`: LazyItemScope) {
        // Styled with the theme's secondaryText colour and sectionTitle typography rather than
        // fixed values, so theme changes carry through.
        Text(
            stringResource(R.string.edit_groups_feed_section),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colors.secondaryText,
            style = MaterialTheme.typography.sectionTitle
        )
    }

    @Composable
    private fun actionBody() {
        // Passes the shared lambda_2 and lambda_3 objects instead of new lambdas, so the same
        // title and icon instances reach TruthTopAppBar on every recomposition.
        TruthTopAppBar(title = lambda_2, navigationIcon = lambda_3)
    }

    /**
     * Emits no UI, so any slot given lambda_5 stays empty.
     */
    @Composable
    private fun placeholderBody() {
    }

    @Composable
    private fun sectionHeaderBody() {
        // Shows the empty-feed string rather than a section title, stretched to fill the available
        // space with 24 dp padding at each side.
        SectionHeader(
            stringResource(R.string.edit_groups_feed_empty),
            Modifier.fillMaxSize().padding(horizontal = 24.dp)
        )
    }
}
