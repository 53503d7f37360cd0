/*
 * Draws a group's members as an optional search field above GroupMembersLazyColumn, with paging
 * tied to the list's scroll state. The caller owns the query: searchQuery comes in and each edit
 * goes back out through onSearchQueryUpdate, so the field shows only what the caller passes on its
 * next composition. Only the scroll state is held here.
 */
package app.groups.members

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.groupmembers.GroupMemberListSettings
import app.groups.actions.GroupModerationAction
import app.groups.components.GroupMembersLazyColumn
import app.navigation.routes.GroupsGraph
import app.query.GroupMember
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import lists.onBottomReached
import locals.LocalNavHandler

/**
 * A group's members as a list (with a search field above it when [settings] make it searchable):
 * the pending-requests row opens the requests to join, a member's more button the sheet of
 * actions on that member; the next page loads as the list nears its end.
 */
@Composable
internal fun GroupMembersListContent(
    groupId: String,
    members: List<GroupMember>,
    groupRelationships: Map<String, GroupRelationship>,
    loadingState: LoadingState,
    searchQuery: String,
    showRemoveButton: Boolean,
    onRefresh: () -> Unit,
    onLoadMoreList: () -> Unit,
    onToggleAdmin: (GroupModerationAction.ToggleAdminRole) -> Unit,
    contentPadding: PaddingValues,
    onNavigateToGroup: () -> Unit,
    onSearchQueryUpdate: (String, Boolean) -> Unit,
    settings: GroupMemberListSettings,
) {
    // The same handler opens the pending-members screen and is handed to the column for its own
    // navigation.
    val navHandler = LocalNavHandler.current
    // Remembered so the scroll position survives recomposition; the column and onBottomReached
    // share it, so paging watches the very list the user scrolls.
    val listState = rememberLazyListState()
    Column(Modifier.fillMaxWidth()) {
        // isSearchable decides three things: whether the field appears, how the list is padded,
        // and whether the pending-requests row shows.
        if (settings.isSearchable) {
            // Each keystroke calls onSearchQueryUpdate with the new text and true as its second
            // argument.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = { onSearchQueryUpdate(it, true) },
                modifier = Modifier.fillMaxWidth().padding(contentPadding).testTag("group_members_search"),
                placeholder = { Text(stringResource(R.string.group_members_search_hint)) },
                singleLine = true,
            )
        }
        // With the field shown, the caller's contentPadding goes to the field and the list gets
        // only 16dp on each side, so that padding is not applied twice; without the field the list
        // takes contentPadding itself.
        GroupMembersLazyColumn(
            listState = listState,
            contentPadding = if (settings.isSearchable) PaddingValues(horizontal = 16.dp) else contentPadding,
            onPendingMembersClicked = {
                navHandler.navigate(GroupsGraph.GroupPendingMembers.GroupPendingMembersRoute(groupId), null)
            },
            groupId = groupId,
            groupRelationships = groupRelationships,
            navHandler = navHandler,
            showUserRole = settings.showUserRole,
            showMoreButton = settings.showMoreButton,
            showRemoveButton = showRemoveButton,
            showPendingRequests = settings.isSearchable,
            searchValue = searchQuery,
            members = members,
            searchBottomKey = "group_members_search_bottom",
            onGroupToggleGroupAdminIntent = onToggleAdmin,
            modifier = Modifier.testTag("group_members_list"),
        )
    }
    // Called on every composition, after the column, binding onLoadMoreList to the end of the
    // shared listState.
    listState.onBottomReached(onLoadMoreList)
}
