/*
 * Shows drafts as a horizontal pager of tabs: one for unsent drafts and, when the ui state marks
 * scheduling visible, a second for scheduled ones. Route collects the view model's ui state and
 * passes Screen callbacks that either forward to the view model or navigate to the edit
 * destination. Screen builds the tab list and sizes the pager from it. For each page it picks the
 * tab composable by the tab's type and passes that tab's slice of ui state, its own list state and
 * callbacks already bound to the type.
 */
package app.drafts

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.torletor.app.features.timeline.galtanex.drafts.tabs.DraftsTabType
import app.ui.scaffold.AppScaffold
import app.navigation.routes.GaltaNexDestinations
import app.drafts2.DraftsScreenScheduledTab
import app.drafts2.DraftsScreenUnsentTab
import app.drafts2.DraftsTabsSectionItem
import locals.LocalNavHandler
import app.navigation.routes.GaltaNexDestinations.ComposePlaceholderRoute as DraftEdit
import resources.StringResources
import screens.BaseScreen
import util.ListUtils

internal object DraftsScreen : BaseScreen() {

    /**
     * The view model comes from Hilt unless the caller passes one.
     */
    @Composable
    fun Route(viewModel: DraftsViewModel = hiltViewModel()) {
        val uiState by viewModel.uiState.collectAsState()
        val navHandler = LocalNavHandler.current

        // Opening a draft navigates to the edit route with the selected string and pops the back
        // stack up to and including GaltaNexDestinations.route, so going back from the editor does
        // not land on that destination.
        val navigateEdit: (String) -> Unit = {
            navHandler.navigateTo(DraftEdit(it)) {
                popUpTo(GaltaNexDestinations.route) { inclusive = true }
            }
        }

        Screen(
            uiState,
            onReload = viewModel::refreshTab,
            onLoadMore = viewModel::loadTab,
            onScrolledToTop = viewModel::clearTab,
            onPlaceholderSelected = navigateEdit,
            onDeletePlaceholder = viewModel::deletePlaceholder
        )
    }

    /**
     * Takes the ui state and callbacks as parameters and does not touch the view model. onReload
     * receives the boolean passed up by the tab together with the tab's type.
     */
    @Composable
    fun Screen(
        uiState: DraftsScreenUiState,
        onReload: (Boolean, DraftsTabType) -> Unit,
        onLoadMore: (DraftsTabType) -> Unit,
        onScrolledToTop: (DraftsTabType) -> Unit,
        onPlaceholderSelected: (String) -> Unit,
        onDeletePlaceholder: (String) -> Unit
    ) {
        val context = LocalContext.current
        // Both list states are remembered here, outside the pager, so each tab keeps its scroll
        // position when its page leaves composition during a swipe.
        val unsentListState = rememberLazyListState()
        val scheduledListState = rememberLazyListState()
        val scheduledShown = uiState.isScheduleVisible
        // The scheduled tab is only offered when the ui state allows it.
        val unsentTabs = remember(context, scheduledShown) {
            val unsentLabel = context.getString(StringResources.draftsUnsentTab)
            val baseList = ListUtils.listOf(DraftsTabsSectionItem(unsentLabel, false, DraftsTabType.UNSENT))
            if (uiState.isScheduleVisible) {
                baseList + DraftsTabsSectionItem(context.getString(StringResources.draftsScheduledTab), false, DraftsTabType.SCHEDULED)
            } else baseList
        }
        // The page count is read through the lambda, so it follows the tab list: 1 page, or 2 when
        // scheduling is visible.
        val pagerState = rememberPagerState { unsentTabs.size }
        AppScaffold(
            topBar = { DraftsTopBar(pagerState, unsentTabs) },
            content = { paddingValues ->
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.Top
                ) { page ->
                    if (page < unsentTabs.size) {
                        // The page index is the position in the tab list; the bounds check above
                        // skips any page past the current list, such as while the count drops from
                        // 2 to 1.
                        val type = unsentTabs[page].draftsTabType
                        // Each branch binds the tab's type into the reload, load-more and
                        // scrolled-to-top callbacks so the view model knows which tab acted, while
                        // the delete and select callbacks are shared unchanged.
                        when (type) {
                            DraftsTabType.UNSENT -> {
                                DraftsScreenUnsentTab(
                                    uiState.unsentTabState,
                                    unsentListState,
                                    paddingValues,
                                    { reload -> onReload(reload, type) },
                                    { onLoadMore(type) },
                                    { onScrolledToTop(type) },
                                    onDeletePlaceholder,
                                    onPlaceholderSelected
                                )
                            }
                            DraftsTabType.SCHEDULED -> {
                                DraftsScreenScheduledTab(
                                    uiState.scheduledTabState,
                                    scheduledListState,
                                    paddingValues,
                                    { reload -> onReload(reload, type) },
                                    { onLoadMore(type) },
                                    { onScrolledToTop(type) },
                                    onDeletePlaceholder,
                                    onPlaceholderSelected
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}
