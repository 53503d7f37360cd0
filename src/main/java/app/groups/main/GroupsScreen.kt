package app.groups.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.navigation.routes.GroupsGraph
import app.ui.components.TruthScaffold
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import locals.LocalNavHandler

/**
 * The start screen of the Groups tab: my groups (with leave), the groups to discover (the
 * suggested groups, with join or request), a button that starts creating a group; a group's row
 * opens the group.
 */
object GroupsScreen {

    @Composable
    fun Route(deepLinkPath: String? = null) {
        val viewModel: GroupsViewModel = hiltViewModel()
        val uiState by viewModel.uiState.collectAsState()
        val navHandler = LocalNavHandler.current
        val state = uiState as GroupsScreenState.GroupsScreenStateData
        Screen(
            state = state,
            onOpenGroup = { group ->
                viewModel.saveGroup(group)
                navHandler.navigateTo(GroupsGraph.GroupProfile.GroupProfileRoute(group.id), null)
            },
            onJoin = { viewModel.handleJoinGroupIntent(it.id) },
            onLeave = { viewModel.handleLeaveGroupIntent(it.id) },
            onCreateGroup = { navHandler.navigateTo(GroupsGraph.GroupCreateGraph.GroupCreateRoute, null) },
            onSeeAllSuggested = { navHandler.navigateTo(GroupsGraph.SuggestedGroups.SuggestedGroupsRoute(), null) },
        )
    }

    @Composable
    fun Screen(
        state: GroupsScreenState.GroupsScreenStateData,
        onOpenGroup: (TruthGroup) -> Unit,
        onJoin: (TruthGroup) -> Unit,
        onLeave: (TruthGroup) -> Unit,
        onCreateGroup: () -> Unit,
        onSeeAllSuggested: () -> Unit = {},
    ) {
        val myGroups = state.groupsState as? GroupsState.MyGroupsState
        val discover = state.groupSearchState as? GroupSearchState.Suggestions
        val relationships = myGroups?.groupRelationships ?: discover?.groupRelationships ?: emptyMap()
        // A suggestion that is among my groups is listed there only; one joined from here stays
        // (with its Leave button) until the lists are fetched again.
        val myIds = myGroups?.myGroups.orEmpty().map { it.id }.toSet()
        val toDiscover = discover?.suggestedGroups.orEmpty().filter { it.id !in myIds }
        // The app's scaffold, so the info bar shows the view model's messages (a refused leave).
        TruthScaffold { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding).testTag("groups_screen")) {
            item {
                Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.groups_title), Modifier.weight(1f))
                    Button(onClick = onCreateGroup) { Text(stringResource(R.string.groups_create_group)) }
                }
            }
            item { Header(stringResource(R.string.groups_my_groups)) }
            when {
                myGroups == null || myGroups.myGroupsLoadingState == LoadingState.LOADING && myGroups.myGroups.isEmpty() ->
                    item { CircularProgressIndicator(Modifier.padding(16.dp)) }
                myGroups.myGroups.isEmpty() -> item { Empty(stringResource(R.string.groups_my_groups_empty)) }
                else -> items(myGroups.myGroups, key = { "mine_" + it.id }) { group ->
                    GroupItem(group, relationships[group.id], onOpenGroup, onJoin, onLeave, listedAsMine = true)
                }
            }
            item {
                // All the suggested groups, on a screen of their own (job 63).
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) { Header(stringResource(R.string.groups_discover)) }
                    TextButton(onClick = onSeeAllSuggested, modifier = Modifier.testTag("groups_see_all_suggested")) { Text(stringResource(R.string.groups_see_all)) }
                }
            }
            if (toDiscover.isEmpty()) {
                item { Empty(stringResource(R.string.groups_discover_empty)) }
            } else {
                items(toDiscover, key = { "discover_" + it.id }) { group ->
                    GroupItem(group, relationships[group.id], onOpenGroup, onJoin, onLeave)
                }
            }
        }
        }
    }

    @Composable
    private fun Header(text: String) {
        Text(text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }

    @Composable
    private fun Empty(text: String) {
        Text(text, Modifier.padding(16.dp))
    }

    @Composable
    private fun GroupItem(
        group: TruthGroup,
        relationship: GroupRelationship?,
        onOpenGroup: (TruthGroup) -> Unit,
        onJoin: (TruthGroup) -> Unit,
        onLeave: (TruthGroup) -> Unit,
        listedAsMine: Boolean = false,
    ) {
        Row(
            Modifier.fillMaxWidth().clickable { onOpenGroup(group) }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Column(Modifier.weight(1f)) {
                Text(group.displayName)
                Text(stringResource(R.string.groups_members, group.memberCount))
            }
            when (membershipAction(group, relationship, listedAsMine)) {
                MembershipAction.LEAVE -> OutlinedButton(onClick = { onLeave(group) }) { Text(stringResource(R.string.groups_leave)) }
                MembershipAction.PENDING -> OutlinedButton(onClick = {}, enabled = false) { Text(stringResource(R.string.groups_pending)) }
                MembershipAction.REQUEST -> Button(onClick = { onJoin(group) }) { Text(stringResource(R.string.groups_request)) }
                MembershipAction.JOIN -> Button(onClick = { onJoin(group) }) { Text(stringResource(R.string.groups_join)) }
            }
        }
    }

    enum class MembershipAction { JOIN, REQUEST, PENDING, LEAVE }

    /**
     * The button a group's row shows: a member may leave, a request waits, a private group
     * (locked: the admins approve members) takes a request, any other group a join. A group the
     * server listed among mine is mine until a relationship says otherwise.
     */
    fun membershipAction(group: TruthGroup, relationship: GroupRelationship?, listedAsMine: Boolean = false): MembershipAction = when {
        relationship?.isMember == true || relationship == null && listedAsMine -> MembershipAction.LEAVE
        relationship?.requested == true -> MembershipAction.PENDING
        group.locked == true -> MembershipAction.REQUEST
        else -> MembershipAction.JOIN
    }
}
