/*
 * Shows the members of a group and lets the user page through, search and toggle admin roles for
 * them. Route reads the view model's UI state and passes its fields and methods into Screen, which
 * keeps no data of its own beyond a coroutine scope and a dialog flag. Inside a scaffold with
 * pull-to-refresh, the loading state chooses between a spinner, an error view with retry, an empty
 * view when no group is present, or the member list. Every refresh path launches the same
 * suspending loader in the screen's composition scope.
 */
package app.groups.members

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.groups.actions.GroupModerationAction as GroupIntent
import app.R
import app.groupmembers.GroupMemberListSettings
import app.navigation.routes.GroupsGraph
import app.support2.LocalIsLoading
import app.ui.basic.primaryEmptyState as EmptyStateLayout
import app.dialog.TruthDialog
import app.groups.components.refreshMoreView
import com.torletor.app.features.discover.UiStateOrContent as LoadingStateContent
import app.ui.layout.plus
import app.ui.scaffold.TorleTorScaffold as AppScaffold
import infobar.InfoBarHost
import buttons.BackButton
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import loading.isRefreshing
import locals.LocalNavHandler
import screens.BaseScreen
import app.query.GroupMember
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.launch

/**
 * Screen entry point for managing a group's members, built on BaseScreen.
 */
object GroupManageMembersScreen : BaseScreen() {

    /**
     * Stateful wrapper: collectAsStateWithLifecycle only collects while the lifecycle is at least
     * STARTED, so state updates pause in the background and resume with the latest value.
     */
    @Composable
    fun Route(viewModel: GroupManageMembersViewModel = hiltViewModel()) {
        val uiState: GroupManageMembersUiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Each view model method is passed as a function reference, so Screen can be previewed or
        // tested with plain lambdas instead of a view model.
        Screen(
            loadingState = uiState.loadingState,
            groupMembers = uiState.groupMembers,
            group = uiState.groupToDisplay,
            groupRelationships = uiState.groupRelationships,
            searchQuery = uiState.membersSearchQueryValue,
            loadGroupMembers = viewModel::loadGroupWithMembers,
            loadNextGroupMembers = viewModel::loadNextGroupMembers,
            onSearchQueryUpdate = viewModel::updateSearch,
            onToggleGroupAdminIntent = viewModel::handleIntent,
        )
    }

    /**
     * Screen that displays a list of group members with search functionality, pagination, and group
     * management actions.
     *
     * Allows users to refresh the list, search for specific members, load additional pages of results,
     * and perform administrative actions such as toggling group admin role.
     *
     * @param group The current [TruthGroup] whose members are being managed
     * @param groupRelationships Relationship information for the group
     * @param loadingState The current loading state of the screen
     * @param groupMembers List of group members to display in the screen
     * @param searchQuery The current search query value
     * @param loadGroupMembers Suspending function to load group members
     * @param loadNextGroupMembers Function to load the next page of group members
     * @param onSearchQueryUpdate Callback when the search query changes
     * @param onToggleGroupAdminIntent Callback when an admin role toggle is requested for a member
     */
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun Screen(
        group: TruthGroup?,
        groupRelationships: Map<String, GroupRelationship>,
        loadingState: LoadingState,
        groupMembers: List<GroupMember>,
        searchQuery: String,
        loadGroupMembers: suspend () -> Unit,
        loadNextGroupMembers: () -> Unit,
        onSearchQueryUpdate: (String, Boolean) -> Unit,
        onToggleGroupAdminIntent: (GroupIntent.ToggleAdminRole) -> Unit,
    ) {
        // Read once here so the profile navigation lambda below can capture it.
        val navHandler = LocalNavHandler.current
        // Jobs launched in this scope are cancelled when Screen leaves composition, which also
        // cancels any reload still running.
        val scope = rememberCoroutineScope()
        // When non-null, an error dialog shows this text; dismissing it sets it back to null,
        // which hides the dialog.
        var showDialogForSearchText by remember { mutableStateOf<String?>(null) }
        // A null group sends the content to the empty state even when loading has succeeded.
        val isGroupMissing = group == null

        // Remembered against the scope and loader, so pull-to-refresh and the retry button get the
        // same lambda across recompositions, and a new one only when either key changes. Each call
        // starts a new load without cancelling an earlier one.
        val onRefresh: () -> Unit =
            remember(scope, loadGroupMembers) { { scope.launch { loadGroupMembers() } } }

        // Drawn outside the scaffold so the dialog does not depend on which loading branch is
        // showing.
        showDialogForSearchText?.let { searchText ->
            TruthDialog.Generic(
                dismissDialog = { showDialogForSearchText = null },
                title = stringResource(R.string.error_title),
                text = searchText,
            )
        }

        // The title and back button stay visible in every loading state, because only the scaffold
        // body below switches on it.
        AppScaffold(
            title = {
                Text(text = stringResource(R.string.manage_members_title))
            },
            navigationIcon = {
                BackButton()
            },
            // The view model's confirmations and errors show in the app's info bar.
            snackbarHost = { InfoBarHost() },
        ) { paddingValues ->
            BoxWithRefresh(
                refreshing = loadingState.isRefreshing,
                onRefresh = onRefresh,
            ) {
                // Exposes whether the screen is currently loading to the content below.
                CompositionLocalProvider(LocalIsLoading provides (loadingState == LoadingState.LOADING)) {
                    // FAILED maps to the error view, whose retry reuses onRefresh; LOADING maps to
                    // the spinner; a missing group maps to the empty view. The scaffold padding
                    // goes both on this container and on the empty layout.
                    LoadingStateContent(
                        isError = loadingState == LoadingState.FAILED,
                        isEmpty = isGroupMissing,
                        isLoading = loadingState == LoadingState.LOADING,
                        errorState = {
                            refreshMoreView(
                                modifier = Modifier.padding(horizontal = 24.dp),
                                text = stringResource(R.string.group_members_empty_message),
                                onRefresh = onRefresh,
                            )
                        },
                        emptyState = {
                            val title = stringResource(R.string.group_members_empty_title)
                            val message = stringResource(R.string.group_members_empty_message)

                            EmptyStateLayout(
                                modifier = Modifier.padding(paddingValues),
                                title = title,
                                message = message,
                            )
                        },
                        modifier = Modifier.padding(paddingValues),
                        loadingState = { CircularProgressIndicator() },
                        content = {
                            if (group != null) {
                                // Inside the null check, group is smart-cast to non-null, so its
                                // id can be read directly and captured by the navigation lambda.
                                val groupId = group.groupId
                                // Adds a 16dp inset on every side to the scaffold padding, so the
                                // list clears the app bar and keeps a margin.
                                val contentPadding = paddingValues.plus(PaddingValues(16.dp))
                                // Not remembered: each time this block recomposes, it builds a
                                // fresh state list from groupMembers, so changes made to it inside
                                // the list last only until the next recomposition.
                                val members = groupMembers.toMutableStateList()

                                // The flags are positional and follow the order of
                                // GroupMemberListSettings' constructor. Reordering them silently
                                // changes which list options are turned on.
                                val settings = GroupMemberListSettings(true, true, true, false, false)

                                GroupMembersListContent(
                                    groupId = groupId,
                                    members = members,
                                    groupRelationships = groupRelationships,
                                    loadingState = loadingState,
                                    searchQuery = searchQuery,
                                    showRemoveButton = false,
                                    onRefresh = onRefresh,
                                    onLoadMoreList = loadNextGroupMembers,
                                    onToggleAdmin = onToggleGroupAdminIntent,
                                    contentPadding = contentPadding,
                                    onNavigateToGroup = {
                                        navHandler.navigate(GroupsGraph.GroupProfile.GroupProfileRoute(groupId), null)
                                    },
                                    onSearchQueryUpdate = onSearchQueryUpdate,
                                    settings = settings,
                                )
                            }
                        },
                    )
                }
            }
        }
    }
}
