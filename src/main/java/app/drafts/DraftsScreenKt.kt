/*
 * Builds the drafts screen's top bar and registers the drafts route in the navigation graph. The
 * bar stacks a title app bar over a tab row, and both share the caller's pager state. Tapping a
 * tab animates that pager to the tapped page on a coroutine scope tied to the composition.
 */
package app.drafts

import androidx.compose.foundation.pager.PagerState
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import app.drafts2.DraftsTabsSectionItem
import app.navhost.routes.addComposableWithTransitions as composable
import app.navigation.routes.DraftsScreen
import com.torletor.app.common.components.component.tabs.scrollableTabRow
import com.torletor.core.ui.common.components.basic.TopAppBarWithSubtitle
import kotlinx.coroutines.launch
import resources.StringResources

@Composable
internal fun DraftsTopBar(
    topTab: PagerState,
    tabs: List<DraftsTabsSectionItem>,
    modifier: Modifier = Modifier,
) {
    // The scope is kept across recompositions, and a running page animation is cancelled when this
    // composable leaves the composition.
    val scope = rememberCoroutineScope()
    // Despite its name, this moves the pager to the tapped tab's page index (for example, tab 2
    // goes to page 2), not to the top of a list.
    fun scrollToTop(index: Int) {
        scope.launch {
            topTab.animateScrollToPage(index)
        }
    }

    Column(modifier) {
        TopAppBarWithSubtitle(title = stringResource(StringResources.xmp_drafts), null, false)
        // The tab row is only shown when there is more than one tab.
        AnimatedVisibility(
            visible = tabs.size > 1,
        ) {
            scrollableTabRow(
                state = topTab,
                items = tabs,
                onItemClick = ::scrollToTop,
            )
        }
    }
}

fun NavGraphBuilder.draftsScreen() {
    composable(
        navRoute = DraftsScreen,
        // Slides in from below by the full height and leaves the same way.
        enterTransition = { slideInVertically(initialOffsetY = { it }) },
        exitTransition = { slideOutVertically(targetOffsetY = { it }) },
    ) {
        // The name is fully qualified because the imported navigation route object DraftsScreen
        // shadows this package's declaration of the same name.
        app.drafts.DraftsScreen.Route()
    }
}
