/*
 * Shows a group's member list. Route collects the view model's state and passes its fields, along
 * with view model callbacks, into the stateless Screen. Screen wraps everything in a scaffold with
 * pull-to-refresh and uses the loading state to choose between loading, error, empty or content
 * views. When a group is present, it hands the member list to groupMembersList. Refresh and retry
 * launch the suspend loader in a composition-scoped coroutine, passing true on refresh and false
 * on retry.
 */
package app.groups.members2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.compose.ui.plus
import app.dialog.TruthDialog
import app.extension.isRefreshing
import app.extension.toUiState
import app.groupmembers.GroupMemberListSettings
import app.groups.profile.groupMembersList
import app.navigation.LocalNavigator
import app.navigation.routes.GroupsGraph
import app.query.GroupMember
import app.screen.BaseScreen
import app.ui.basic.EmptyStateLayout
import app.ui.error.ErrorWithRetry
import app.ui.loading.LocalIsLoading
import app.ui.scaffold.TorleTorScaffold
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.app.features.groups.GroupIntent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import kotlinx.coroutines.launch

object GroupMembersScreen : BaseScreen() {
    @Composable
    fun Route(viewModel: GroupMembersViewModel = hiltViewModel()) {
        // Collection runs only while the lifecycle is at least STARTED, so the screen picks up the
        // latest state again when it becomes visible.
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()

        Screen(
            group = state.groupToDisplay,
            loadingState = state.loadingState,
            groupMembers = state.groupMembers,
            groupRelationships = state.groupRelationships,
            searchQuery = state.membersSearchQuery,
            loadGroupMembers = { viewModel.loadGroupWithMembers(it) },
            onToggleGroupAdminIntent = { viewModel.handleToggleGroupAdminIntent(it) },
            loadNextGroupMembers = { viewModel.loadNextGroupMembers() },
            onSearchQueryUpdate = { query, immediate ->
                viewModel.updateSearch(query, immediate)
            },
        )
    }

    /**
     * Screen holds no view model reference: data arrives as parameters and every action leaves
     * through a lambda, so the caller decides what each action does.
     */
    @Composable
    fun Screen(
        group: TruthGroup?,
        groupRelationships: Map<String, GroupRelationship>,
        loadingState: LoadingState,
        groupMembers: List<GroupMember>,
        searchQuery: String,
        loadGroupMembers: suspend (Boolean) -> Unit,
        loadNextGroupMembers: () -> Unit,
        onToggleGroupAdminIntent: (GroupIntent.ToggleAdminRole) -> Unit,
        onSearchQueryUpdate: (String, Boolean) -> Unit,
    ) {
        // This is null when the group is null or the map has no entry for its id, and then
        // canManageRoles below is false.
        val groupRelationship = groupRelationships[group?.groupId]
        // Coroutines launched here are cancelled when Screen leaves the composition, so a refresh
        // or retry still in flight stops with it.
        val coroutineScope = rememberCoroutineScope()
        val isGroupMissing = group == null

        // The alert below is composed only while this holds a non-null message.
        var searchText by remember { mutableStateOf<String?>(null) }

        searchText?.let { message ->
            TruthDialog.Alert(
                {
                    // Resetting to null removes the alert on the next recomposition.
                    searchText = null
                },
                stringResource(R.string.dialog_error_title),
                message,
            )
        }

        TorleTorScaffold(
            topBar = { GroupMembersTopAppBar() },
            bottomBar = {},
        ) { paddingValues ->
            BoxWithRefresh(
                loadingState.isRefreshing,
                { coroutineScope.launch { loadGroupMembers(true) } },
            ) {
                // Descendants can read whether the state is LOADING from this local without it
                // being threaded through parameters; refresh and other states give false.
                CompositionLocalProvider(LocalIsLoading provides (loadingState == LoadingState.LOADING)) {
                    // Emptiness here depends on the group being null, not on groupMembers being
                    // empty, so a group with no members still reaches the list content.
                    UiStateOrContent(
                        uiState = loadingState.toUiState(),
                        isEmpty = isGroupMissing,
                        errorContent = {
                            ErrorWithRetry(
                                modifier = Modifier.padding(horizontal = 24.dp),
                                onRetry = { coroutineScope.launch { loadGroupMembers(false) } },
                            )
                        },
                        emptyContent = {
                            EmptyStateLayout(
                                title = stringResource(R.string.group_members_empty_title),
                                message = stringResource(R.string.group_members_empty_message),
                                modifier = Modifier.padding(paddingValues),
                            )
                        },
                        modifier = Modifier.padding(paddingValues),
                        loadingContent = { GroupMembersLoading() },
                    ) {
                        val navigator = LocalNavigator.current
                        // This check also smart-casts group to non-null for the property access
                        // below.
                        if (group != null) {
                            val groupId = group.groupId
                            // Owners and admins may change the admin role of members
                            val canManageRoles = groupRelationship?.role == GroupRole.Owner ||
                                groupRelationship?.role == GroupRole.Admin
                            // The content padding adds 16.dp on every side to the scaffold's
                            // padding. The add-member action navigates to the Add route for this
                            // groupId. The third settings flag carries canManageRoles, so only
                            // Owner or Admin viewers are given role management.
                            groupMembersList(
                                groupId,
                                groupMembers,
                                groupRelationships,
                                loadingState,
                                searchQuery,
                                true,
                                {},
                                loadNextGroupMembers,
                                onToggleGroupAdminIntent,
                                paddingValues + PaddingValues(16.dp),
                                { navigator.navigate(GroupsGraph.Members.Add(groupId), null) },
                                onSearchQueryUpdate,
                                GroupMemberListSettings(true, true, canManageRoles, true, false),
                            )
                        }
                    }
                }
            }
        }
    }
}
