/*
 * Shows suggested groups as a scrolling list, or a refresh prompt when there are no groups and no
 * refresh is running. AnimatedContent animates between the two views. SuggestedGroupsList picks
 * the view, animatedViewContent draws it, and addGroupsContent adds one keyed row per group
 * followed by a closing footer item. The same listState drives the LazyColumn and the
 * OnBottomReached hook, which calls onLoadMoreGroups as scrolling nears the end.
 */
package com.torletor.app.features.groups.suggested

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.locals.LocalRefreshing
import app.compose.ui.OnBottomReached
import app.lazy.AllForNowTextComponents
import app.groups.components.refreshMoreView
import modifiers.scrollbar
import com.torletor.app.features.groups.components.renderSuggestedGroup
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

/**
 * The two states AnimatedContent switches between.
 */
private enum class SuggestGroupsListView {
    LIST_VIEW,
    REFRESH_VIEW
}

@Composable
fun SuggestedGroupsList(
    groups: List<TruthGroup>,
    groupRelationships: Map<String, GroupRelationship>,
    contentPadding: PaddingValues,
    listState: LazyListState,
    refreshMoreText: String,
    onGroupClick: (TruthGroup) -> Unit,
    onJoinGroup: (TruthGroup) -> Unit,
    onLeaveGroup: (TruthGroup) -> Unit,
    onCancelMembershipRequest: (TruthGroup) -> Unit,
    onManageGroup: (TruthGroup) -> Unit,
    onLoadMoreGroups: () -> Unit,
    onRefreshMore: () -> Unit,
    modifier: Modifier = Modifier,
) {

    AnimatedContent(
        targetState = when {
            // The refreshing check comes before the empty check, so an empty list during a refresh
            // still shows LIST_VIEW rather than the prompt. For example, refreshing with zero
            // groups gives LIST_VIEW, while idle with zero groups gives REFRESH_VIEW.
            LocalRefreshing.current -> SuggestGroupsListView.LIST_VIEW
            groups.isEmpty() -> SuggestGroupsListView.REFRESH_VIEW
            else -> SuggestGroupsListView.LIST_VIEW
        },
        modifier = modifier
    ) { view -> animatedViewContent(listState, contentPadding, groups, groupRelationships, onGroupClick, onJoinGroup, onLeaveGroup, onCancelMembershipRequest, onManageGroup, refreshMoreText, onRefreshMore, view) }

    // This hook is composed on every recomposition, whichever view is showing, and uses a buffer
    // of 3.
    listState.OnBottomReached(
        buffer = 3,
        loadMore = {
            onLoadMoreGroups.invoke()
        }
    )
}

@Composable
private fun animatedViewContent(
    listState: LazyListState,
    contentPadding: PaddingValues,
    groups: List<TruthGroup>,
    groupRelationships: Map<String, GroupRelationship>,
    onGroupClick: (TruthGroup) -> Unit,
    onJoinGroup: (TruthGroup) -> Unit,
    onLeaveGroup: (TruthGroup) -> Unit,
    onCancelMembershipRequest: (TruthGroup) -> Unit,
    onManageGroup: (TruthGroup) -> Unit,
    refreshMoreText: String,
    onRefreshMore: () -> Unit,
    view: SuggestGroupsListView
) {
    // During a transition, AnimatedContent can compose the old and new views together, so each one
    // renders from the view value it was given.
    when (view) {
        SuggestGroupsListView.LIST_VIEW -> {
            LazyColumn(
                Modifier.scrollbar(listState).fillMaxSize(),
                state = listState,
                contentPadding = contentPadding
            ) {
                addGroupsContent(
                    groups = groups,
                    groupRelationships = groupRelationships,
                    onGroupClick = onGroupClick,
                    onJoinGroup = onJoinGroup,
                    onLeaveGroup = onLeaveGroup,
                    onCancelMembershipRequest = onCancelMembershipRequest,
                    onManageGroup = onManageGroup,
                )
            }
        }

        SuggestGroupsListView.REFRESH_VIEW -> {
            // Only the top inset is applied, plus 16dp extra. For example, 56dp of top content
            // padding yields 72dp.
            refreshMoreView(
                text = refreshMoreText,
                onRefresh = onRefreshMore,
                modifier = Modifier.padding(top = contentPadding.calculateTopPadding() + 16.dp)
            )
        }
    }
}

/**
 * Keys must be unique within groups. LazyColumn rejects duplicate keys, so two groups with the
 * same id cannot both be listed.
 */
private fun groupKey(group: TruthGroup): Any = group.id

@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.addGroupsContent(
    groups: List<TruthGroup>,
    groupRelationships: Map<String, GroupRelationship>,
    onGroupClick: (TruthGroup) -> Unit,
    onJoinGroup: (TruthGroup) -> Unit,
    onLeaveGroup: (TruthGroup) -> Unit,
    onCancelMembershipRequest: (TruthGroup) -> Unit,
    onManageGroup: (TruthGroup) -> Unit
) {
    items(
        count =groups.size,
        key = { index -> groupKey(groups[index]) },
        contentType = { null }
    ) { index ->
        val group = groups[index]
        // The lookup is recomputed when the id or the map instance changes. A group with no entry
        // gets a null relationship.
        val groupRelationship = remember(group.id, groupRelationships) { groupRelationships[group.id] }
        renderSuggestedGroup(
            group = group,
            groupRelationship = groupRelationship,
            onGroupClick = onGroupClick,
            onJoinGroup = onJoinGroup,
            onLeaveGroup = onLeaveGroup,
            onCancelMembershipRequest = onCancelMembershipRequest,
            onManageGroup = onManageGroup,
            showActionButtons = true,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .animateItemPlacement()
        )
    }
    // The footer always follows the last group. It also appears in an empty list while a refresh
    // is running.
    AllForNowTextComponents.addAllForNowItem(this)
}
