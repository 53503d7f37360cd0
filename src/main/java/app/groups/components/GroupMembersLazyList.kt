/*
 * Renders a group's member list as a lazy column that mixes pending-request summaries with
 * membership rows. GroupMembersLazyColumn works out whether the viewer owns or administers the
 * group from the relationship map, then passes every input to populateLazyColumn.
 * populateLazyColumn emits one item per member and up to two trailing items. Membership rows open
 * a profile or a manage bottom sheet through the shared NavHandler. The last item animates a
 * search empty state through the enclosing ColumnScope when a non-empty search matches no members.
 */
package app.groups.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navhost.NavHandler
import app.groups.actions.GroupModerationAction
import app.navigation.routes.GroupsGraph
import app.navigation.routes.UserProfileScreen
import app.query.GroupMember
import app.query.PendingMembers
import app.ui.basic.primaryEmptyState
import app.R
import com.torletor.app.features.groups.profile.tabs.GroupMembersTabType
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.ui.common.components.basic.DividerThickness
import pendingmembers.GroupHasPendingRequestsRow

@Composable
fun ColumnScope.GroupMembersLazyColumn(
    listState: LazyListState,
    type: GroupMembersTabType? = null,
    contentPadding: PaddingValues,
    onPendingMembersClicked: () -> Unit,
    groupId: String,
    groupRelationships: Map<String, GroupRelationship>,
    navHandler: NavHandler,
    showUserRole: Boolean,
    showMoreButton: Boolean,
    showRemoveButton: Boolean,
    showPendingRequests: Boolean,
    searchValue: String,
    members: List<GroupMember>,
    searchBottomKey: String,
    onGroupToggleGroupAdminIntent: (GroupModerationAction.ToggleAdminRole) -> Unit,
    modifier: Modifier = Modifier
) {
    // Re-evaluated only when this group's relationship entry changes; a missing entry yields
    // false, as does any role other than Admin or Owner.
    val isOwnerOrAdmin = remember(groupRelationships[groupId]) {
        groupRelationships[groupId]?.role == GroupRole.Admin || groupRelationships[groupId]?.role == GroupRole.Owner
    }

    LazyColumn(
        modifier = modifier
            .fillMaxWidth(),
        state = listState,
        contentPadding = contentPadding
    ) {
        // The receiver ColumnScope is passed down as scope so the empty-state item can call the
        // column-scoped AnimatedVisibility from inside a lazy item.
        populateLazyColumn(
            members = members,
            tabType = type,
            isOwnerOrAdmin = isOwnerOrAdmin,
            showPendingMembers = showPendingRequests,
            searchBottomKey = searchBottomKey,
            groupId = groupId,
            navHandler = navHandler,
            showRemoveButton = showRemoveButton,
            showUserRole = showUserRole,
            showMoreButton = showMoreButton,
            onGroupToggleGroupAdminIntent = onGroupToggleGroupAdminIntent,
            onPendingMembersClicked = onPendingMembersClicked,
            groupRelationships = groupRelationships,
            searchValue = searchValue,
            scope = this@GroupMembersLazyColumn,
            contentPadding = contentPadding
        )
    }
}

/**
 * Builds the lazy content in a fixed order: member items first, then the optional extra ALL-tab
 * item, then the keyed empty-state item at the bottom.
 */
private fun LazyListScope.populateLazyColumn(
    members: List<GroupMember>,
    tabType: GroupMembersTabType?,
    isOwnerOrAdmin: Boolean,
    showPendingMembers: Boolean,
    searchBottomKey: String,
    groupId: String,
    navHandler: NavHandler,
    showRemoveButton: Boolean,
    showUserRole: Boolean,
    showMoreButton: Boolean,
    onGroupToggleGroupAdminIntent: (GroupModerationAction.ToggleAdminRole) -> Unit,
    onPendingMembersClicked: () -> Unit,
    groupRelationships: Map<String, GroupRelationship>,
    searchValue: String,
    scope: ColumnScope,
    contentPadding: PaddingValues,
) {
    // With no key function, items are identified by position, so inserting or removing a member
    // shifts the identity and remembered state of every later row.
    items(members, key = null) { member ->
        when (member) {
            is PendingMembers -> {
                // A pending-requests entry is drawn as its summary row followed by a divider, and
                // both the row's callback and its clickable modifier call onPendingMembersClicked.
                Column(modifier = Modifier.fillMaxWidth()) {
                    GroupHasPendingRequestsRow(
                        pendingMembers = member,
                        onPendingMembersClicked = onPendingMembersClicked,
                        modifier = Modifier.clickable(
                            onClick = onPendingMembersClicked
                        )
                    )
                    DividerThickness()
                }
            }

            is GroupMembership -> {
                // Keyed on groupId and this group's map entry, so a row picks up the entry again
                // whenever it is added or replaced.
                val currentRelationship = remember(groupId, groupRelationships[groupId]) {
                    groupRelationships[groupId]
                }
                // Membership rows are skipped entirely while the relationship map has no entry for
                // this group, so an unloaded map renders pending rows only.
                if (currentRelationship != null) {
                    // Tapping the row opens the member's profile only when account.acct is
                    // present, and the actions button opens the manage sheet only when the member
                    // id is present; otherwise each tap does nothing.
                    GroupMemberRow(
                        settings = GroupMemberRowSettings(
                            showRemoveButton = showRemoveButton,
                            showUserRole = showUserRole,
                            showMoreButton = showMoreButton
                        ),
                        groupMember = member,
                        groupId = groupId,
                        relationship = currentRelationship,
                        onShowActions = {
                            member.id?.let { accountId ->
                                navHandler.navigate(
                                    GroupsGraph.GroupManage.GroupManageBottomSheets.GroupManageBottomSheetsRoute(
                                        groupId = groupId,
                                        groupMemberId = accountId,
                                    ),
                                    null,
                                )
                            }
                        },
                        intentHandler = onGroupToggleGroupAdminIntent,
                        modifier = Modifier.fillMaxWidth().clickable(
                            onClick = {
                                member.account?.acct?.let { acct ->
                                    navHandler.navigate(UserProfileScreen.UserProfileRoute(acct = acct), null)
                                }
                            }
                        ),
                    )
                }
            }
        }
    }

    // Added only on the ALL tab and only for viewers who are neither Admin nor Owner; a null tab
    // type never matches.
    if (tabType == GroupMembersTabType.ALL && !isOwnerOrAdmin) {
        item {
            GroupMembersPreviews.membersLambda(this)
        }
    }
    // The empty-state slot exists only when showPendingRequests is true. It keeps the stable key
    // searchBottomKey so the item and its animation survive list changes above it.
    if (showPendingMembers) {
        item(key = searchBottomKey) {
            emptyStateItem(searchValue, members, scope, contentPadding)
        }
    }
}

/**
 * Chooses visibility from the search text and member list, then animates the empty state in or out
 * rather than adding or removing the item itself.
 */
@Composable
private fun LazyItemScope.emptyStateItem(
    searchValue: String,
    members: List<GroupMember>,
    scope: ColumnScope,
    contentPadding: PaddingValues,
) {
    // For example, searchValue "ab" with no members gives true and shows the state, while an empty
    // searchValue with no members gives false and keeps it hidden.
    val isEmptyState = searchValue.isNotEmpty() && members.isEmpty()

    // Runs in the outer ColumnScope so the expand and shrink animations apply. animateItem comes
    // from the lazy item scope and animates the item's placement in the list.
    scope.AnimatedVisibility(
        visible = isEmptyState,
        modifier = Modifier.animateItem(),
        enter = expandVertically() + fadeIn(),
        exit = fadeOut() + shrinkVertically()
    ) {
        animatedEmptyStateContent(contentPadding = contentPadding)
    }

}

/**
 * Draws the titled empty-state block, padded by the same contentPadding the list uses.
 */
@Composable
private fun AnimatedVisibilityScope.animatedEmptyStateContent(
    contentPadding: PaddingValues,
) {
    val title = stringResource(id = R.string.group_members_search_empty_title)
    val subtitle = stringResource(id = R.string.group_members_search_empty_subtitle)
    primaryEmptyState(
        modifier = Modifier.padding(contentPadding),
        title = title,
        body = subtitle,
    )
}
