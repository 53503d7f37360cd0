/*
 * Shows the onboarding grid where users pick groups to join. Route collects the view model's state
 * and passes it to Screen along with callbacks bound to the view model. Screen builds a scaffold
 * whose top bar and grid share one scroll state. The grid shows a full-width title followed by one
 * of three things: a full-height error with retry, placeholder tiles while loading, or group
 * tiles. Reaching the bottom of the grid calls loadGroups again.
 */
package app.onboarding.joingroups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.window.core.layout.WindowWidthSizeClass
import buttons.LargeButton
import buttons.PrimaryStyle
import app.compose.ui.OnBottomReached
import app.ui.layout.plus as addPaddingValues
import app.groups.components.ExpandableGroupTile
import app.groups.components.FixedGroupTileLoading
import app.groups.components.tileHeight as GroupTileHeight
import app.groups.components.tileWidth as GroupTileWidth
import app.lazy.StandardGenericError
import app.lazy.allForNowItem
import screens.BaseScreen as ScreenDestination
import app.onboarding.components.BottomBarColumn
import app.onboarding.components.OnboardingTopAppBar
import app.resources.R
import app.theme2.mediumTextStyle
import app.ui.scaffold.AppScaffold

/**
 * Onboarding screen where users pick groups to join.
 */
object JoinGroupsScreen : ScreenDestination() {

    @Composable
    fun Route(viewModel: JoinGroupsViewModel = hiltViewModel()) {
        // Collection is lifecycle-aware, so state updates pause while the lifecycle is below
        // STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        Screen(
            uiState = uiState,
            nextStep = viewModel::navigateBack,
            loadMoreGroups = viewModel::loadGroups,
            toggleJoinGroup = viewModel::toggleJoinGroup,
        )
    }

    @Composable
    fun Screen(
        uiState: JoinGroupsScreenState,
        nextStep: () -> Unit,
        loadMoreGroups: () -> Unit,
        toggleJoinGroup: (String) -> Unit,
    ) {
        // One grid state is shared by the top bar, the grid and the bottom-reached hook, so all
        // three react to the same scroll position.
        val gridState = rememberLazyGridState()

        AppScaffold(
            topBar = { OnboardingTopAppBar(gridState, true, false, onClick = null) },
            bottomBar = {
                BottomBarColumn {
                    LargeButton(
                        text = stringResource(R.string.next_step),
                        style = PrimaryStyle,
                        onClick = nextStep,
                    )
                }
            },
            loading = uiState is JoinGroupsScreenState.Success && uiState.isLoading,
        ) { paddingValues ->
            val contentPadding = paddingValues.addPaddingValues(PaddingValues(16.dp))

            // Number of grid columns follows the window width class
            val columnCount = when (currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass) {
                // For example, a phone in portrait is COMPACT and gets 2 columns, while any
                // unmatched class also falls back to 2.
                WindowWidthSizeClass.COMPACT -> 2
                WindowWidthSizeClass.MEDIUM -> 3
                WindowWidthSizeClass.EXPANDED -> 4
                else -> 2
            }

            // BoxWithConstraints exposes maxHeight, which the error item needs to fill the visible
            // area. The bottom-reached hook placed after the grid fires in every state, Error and
            // loading included.
            BoxWithConstraints {
                // Height left for content once the vertical padding is taken off
                val availableHeight = remember(maxHeight, contentPadding) {
                    // Worked example: maxHeight 800dp with total top padding 80dp and bottom
                    // padding 96dp leaves 624dp. This is recomputed only when maxHeight or
                    // contentPadding change.
                    maxHeight - contentPadding.calculateTopPadding() - contentPadding.calculateBottomPadding()
                }

                LazyVerticalGrid(
                    columns = GridCells.Fixed(columnCount),
                    state = gridState,
                    contentPadding = contentPadding,
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    // The title is left out in the Error state so that the error item alone fills
                    // the screen.
                    if (uiState !is JoinGroupsScreenState.Error) {
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            ScreenTitle()
                        }
                    }

                    if (uiState is JoinGroupsScreenState.Error) {
                        // maxLineSpan makes the item span every column, whatever columnCount is.
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            StandardGenericError(
                                modifier = Modifier.height(availableHeight).fillMaxWidth(),
                                onRetry = loadMoreGroups,
                            )
                        }
                    } else {
                        // Any non-Error state, including non-Success ones, goes through
                        // groupsContent.
                        groupsContent(uiState, toggleJoinGroup)
                    }
                }

                // load more groups when bottom is reached
                gridState.OnBottomReached(3) { loadMoreGroups() }
            }
        }
    }

    /**
     * The title is a single styled text that spans the full grid width.
     */
    @Composable
    private fun ScreenTitle() {
        Column {
            Text(
                text = stringResource(R.string.join_groups_title),
                style = MaterialTheme.typography.mediumTextStyle,
            )
        }
    }

    /**
     * Declared as a LazyGridScope extension so it can add items directly inside the grid's
     * builder.
     */
    private fun LazyGridScope.groupsContent(
        uiState: JoinGroupsScreenState,
        toggleJoinGroup: (String) -> Unit,
    ) {
        // Non-Success states count as not loading with no groups, so only the all-for-now item is
        // shown for them.
        val isLoading = uiState is JoinGroupsScreenState.Success && uiState.isLoading
        val groups = if (uiState is JoinGroupsScreenState.Success) uiState.groups.toList() else emptyList()
        val relationships = if (uiState is JoinGroupsScreenState.Success) uiState.groupRelationships else emptyMap()

        // Example: Success with isLoading true gives 25 placeholder tiles and no footer. Success
        // with isLoading false and 4 groups gives 4 tiles plus the footer.
        if (isLoading) {
            // Placeholder tiles while groups are loading
            items(25) {
                FixedGroupTileLoading()
            }
        } else {
            items(groups) { group ->
                val isSelected = remember(relationships) {
                    // A group missing from the map has a null relationship, so it counts as not
                    // selected.
                    val relationship = relationships[group.groupId]
                    // A tile is selected once the user is a member or has a pending request.
                    relationship?.isMember == true || relationship?.requested == true
                }

                // The aspect ratio keeps the tile's width-to-height ratio as the column width
                // changes with columnCount. animateItem animates tiles when they move within the
                // grid.
                ExpandableGroupTile(
                    group,
                    null,
                    toggleJoinGroup,
                    isSelected,
                    Modifier.animateItem().fillMaxWidth().aspectRatio(GroupTileWidth / GroupTileHeight),
                )
            }
        }

        if (!isLoading) {
            // The footer appears only after real content, never under loading placeholders.
            allForNowItem()
        }
    }
}
