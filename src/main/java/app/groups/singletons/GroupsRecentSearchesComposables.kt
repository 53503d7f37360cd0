/*
 * Keeps the recent-searches tab's composable lambdas as fields of a singleton object, so callers
 * get the same lambda instances on every recomposition. Each public field hands off to a private
 * render function. Several of these functions pass another stored lambda to recentSearchHeader as
 * its slot content. The item path reads the navigation handler from the composition and wires a
 * button whose click goes to the recent searches route. The preview path builds an empty,
 * already-succeeded recent-searches state and gives it to groupsCategoriesContent with no-op
 * callbacks.
 */
package app.groups.singletons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.app.features.groups.main.tabs.recentSearchHeader
import com.torletor.app.features.groups.main.tabs.groupsCategoriesContent
import app.groups.main.GroupSearchState
import app.navigation.routes.GroupRecentSearchesRoute
import app.navigation.NavHandler
import app.resources.R
import app.ui.buttons.SmallButton
import app.ui.buttons.SmallButtonStyle
import app.ui.common.LocalAppColors
import app.ui.components.fullWidthLoadingViewImpl
import app.ui.components.primaryEmptyState
import app.ui.locals.LocalNavHandler

/**
 * Object containing composable lambdas for the recent searches tab.
 * Prevents recreation on every recomposition.
 */
internal object GroupsRecentSearchesComposables {

    /**
     * This lambda reads private fields declared below it only when it is invoked during
     * composition. By then the object has finished initialising, so the declaration order here
     * does not matter.
     */
    val headerContent: @Composable () -> Unit = { renderHeader() }

    val itemContent: @Composable (LazyItemScope) -> Unit = { renderItem(it) }

    val emptyStateContent: @Composable () -> Unit = { renderEmptyState() }

    private val recentSearchesEmptyContent: @Composable () -> Unit = { renderRecentSearchesEmpty() }

    private val sectionTitleContent: @Composable () -> Unit = { renderSectionTitle() }

    private val groupsSearchContent: @Composable () -> Unit = { renderGroupsSearch() }

    private val previewContent: @Composable () -> Unit = { renderPreview() }

    val progressContent: @Composable () -> Unit = { renderLoadingIndicator() }

    private val themeContent: @Composable () -> Unit = { renderThemeProvider() }

    @Composable
    private fun renderSectionTitle() {
        SmallButton(
            text = stringResource(R.string.feed_search_label_recent_searches_clear_all),
            style = SmallButtonStyle.InvisibleStyle,
            modifier = Modifier.padding(
                horizontal = 16.dp,
            ),
            onClick = {},
        )
    }

    @Composable
    private fun renderHeader() {
        recentSearchHeader(recentSearchesEmptyContent)
    }

    @Composable
    private fun renderGroupsSearch() {
        recentSearchHeader(sectionTitleContent)
    }

    @Composable
    private fun renderItem(item: LazyItemScope) {
        val navHandler = LocalNavHandler.current
        // The handler is read here, in composable scope, because CompositionLocal current can only
        // be read during composition and not inside the click lambda.
        recentSearchHeader { renderItemContent(navHandler) }
    }

    @Composable
    private fun renderItemContent(navHandler: NavHandler) {
        // The remember call is keyed on navHandler, so the button keeps one stable onClick lambda
        // and gets a new one only when the provided handler changes.
        SmallButton(
            text = stringResource(R.string.feed_search_label_recent_searches_view_all),
            style = SmallButtonStyle.InvisibleStyle,
            modifier = Modifier.padding(
                horizontal = 16.dp,
            ),
            onClick = remember(
                navHandler,
            ) { { dispatchAction(navHandler) } },
        )
    }

    @Composable
    private fun renderEmptyState() {
        primaryEmptyState(
            modifier = Modifier.padding(
                horizontal = 16.dp,
            ),
            title = stringResource(R.string.groups_recent_searches_empty_title),
            subtitle = stringResource(R.string.groups_recent_searches_empty_subtitle),
        )
    }

    @Composable
    private fun renderRecentSearchesEmpty() {
        // A remember call with no keys keeps the same empty click lambda for as long as this call
        // site stays in the composition.
        SmallButton(
            text = stringResource(R.string.feed_search_label_recent_searches_view_all),
            style = SmallButtonStyle.InvisibleStyle,
            modifier = Modifier.padding(
                horizontal = 16.dp,
            ),
            onClick = remember { {} },
        )
    }

    @Composable
    private fun renderPreview() {
        // With zero padding on every side, the categories content lays out edge to edge.
        val paddingValues = PaddingValues(
            horizontal = 0.dp,
            vertical = 0.dp,
        )

        // The state has empty searches, categories and relationships, and its loading state is
        // already SUCCEEDED. It is passed with a fixed scope string and no-op callbacks for every
        // event parameter. The final callback takes two ignored arguments.
        groupsCategoriesContent(
            paddingValues,
            GroupSearchState.RecentSearches(
                searches = emptyList(),
                groupCategories = emptyList(),
                groupRelationships = emptyMap(),
                exploreTabGroupsCarouselList = remember { mutableStateListOf() },
                loadingState = LoadingState.SUCCEEDED,
            ),
            "preview_scope",
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { _, _ -> },
        )
    }

    @Composable
    private fun renderLoadingIndicator() {
        fullWidthLoadingViewImpl(
            contentDescription = stringResource(R.string.groups_recent_loading_description),
            modifier = Modifier.fillMaxWidth(),
        )
    }

    @Composable
    private fun renderThemeProvider() {
        // This re-provides the colors that are already in scope, so previewContent reads the same
        // LocalAppColors value as the surrounding composition.
        val appColors = LocalAppColors.current
        CompositionLocalProvider(LocalAppColors provides appColors, content = previewContent)
    }

    /**
     * This is not a composable and runs only from the remembered click lambda in
     * renderItemContent, outside composition.
     */
    private fun dispatchAction(navHandler: NavHandler) {
        navHandler.navigate(GroupRecentSearchesRoute, null)
    }
}
