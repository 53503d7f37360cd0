/*
 * Shows a group's members so that each member's admin role can be switched on or off, with
 * pull-to-refresh, a retry on failure, an empty state when no group is loaded, and paging when the
 * list's bottom is reached. Route reads the view model's UI state and passes its fields and
 * methods to Screen. Screen turns the loading state into refreshing, loading and missing-group
 * flags. The flags then pass down through screenContent, boxContent and membersContent, and each
 * layer wraps the next: the refresh box, then the loading container, then the switch between
 * error, empty state and list. Reloads run as coroutines in the scope that Screen remembers, so
 * they are cancelled when Screen leaves composition.
 */
package app.dispatch4

import androidx.compose.foundation.layout.Box
import com.torletor.app.features.discover.LoadingContainer
import androidx.compose.material.Text
import app.R
import buttons.BackButton
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.ComposeConstants
import loading.isFailed
import app.groups.actions.GroupModerationAction as GroupIntent
import app.lazy.StandardGenericError
import app.query.GroupMember
import app.groups.manage.GroupManageStrings as StringResources
import app.ui.basic.primaryEmptyState
import app.ui.scaffold.TorleTorScaffold as AppScaffold
import infobar.InfoBarHost
import com.torletor.app.features.discover.layoutErrorEmptyOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
internal object GroupManageAdmins : ComposeConstants() {
    @Composable
    fun Route(viewModel: GroupManageAdminsViewModel = hiltViewModel()) {
        // Collection follows the lifecycle, so state updates stop while the screen is not at least
        // started and resume afterwards.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val loadingState = uiState.loadingState
        val groupMembers = uiState.groupMembers
        val groupToDisplay = uiState.groupToDisplay
        val groupRelationships = uiState.groupRelationships

        // The view model's methods are passed as references unchanged, so loadGroupWithMembers
        // must stay a suspend function that takes the force-reload Boolean to match
        // loadGroupMembers.
        Screen(
            group = groupToDisplay,
            groupRelationships = groupRelationships,
            loadingState = loadingState,
            groupMembers = groupMembers,
            loadGroupMembers = viewModel::loadGroupWithMembers,
            loadNextGroupMembers = viewModel::loadNextGroupMembers,
            onGroupToggleGroupAdminIntent = viewModel::handleToggleAdminIntent,
        )
    }

    @Composable
    fun Screen(
        group: TruthGroup?,
        groupRelationships: Map<String, GroupRelationship>,
        loadingState: LoadingState,
        groupMembers: List<GroupMember>,
        loadGroupMembers: suspend (forceReload: Boolean) -> Unit,
        loadNextGroupMembers: () -> Unit,
        onGroupToggleGroupAdminIntent: (GroupIntent.ToggleAdminRole) -> Unit,
    ) {
        // Both pull-to-refresh and the error retry launch into this one scope.
        val scope = rememberCoroutineScope()
        // Each flag matches exactly one LoadingState value, so the refresh indicator and the
        // loading container can never both be active for the same state.
        val isRefreshing = loadingState == LoadingState.REFRESHING
        val isLoading = loadingState == LoadingState.LOADING
        // A null group is the only thing treated as empty. A group with an empty member list still
        // goes to the list content.
        val isGroupToDisplayNull = group == null

        AppScaffold(
            title = { Text(stringResource(R.string.manage_group_admins)) },
            navigationIcon = { BackButton() },
            // The view model's confirmations and errors show in the app's info bar.
            snackbarHost = { InfoBarHost() },
        ) {
                // The scaffold's inner padding is used twice: as content padding on the refresh
                // box, and again as padding on the empty state and on the list box.
                paddingValues ->
            screenContent(
                isRefreshing = isRefreshing,
                scope = scope,
                loadGroupMembers = loadGroupMembers,
                isLoading = isLoading,
                loadingState = loadingState,
                isGroupToDisplayNull = isGroupToDisplayNull,
                groupToDisplay = group,
                groupRelationships = groupRelationships,
                groupMembers = groupMembers,
                onToggleAdmin = onGroupToggleGroupAdminIntent,
                loadNextGroupMembers = loadNextGroupMembers,
                it = paddingValues,
            )
        }
    }

    @Composable
    private fun screenContent(
        isRefreshing: Boolean,
        scope: CoroutineScope,
        loadGroupMembers: suspend (forceReload: Boolean) -> Unit,
        isLoading: Boolean,
        loadingState: LoadingState,
        isGroupToDisplayNull: Boolean,
        groupToDisplay: TruthGroup?,
        groupRelationships: Map<String, GroupRelationship>,
        groupMembers: List<GroupMember>,
        onToggleAdmin: (GroupIntent.ToggleAdminRole) -> Unit,
        loadNextGroupMembers: () -> Unit,
        it: PaddingValues,
    ) {
        // Pulling to refresh calls loadGroupMembers(true) through launchReloadMembers.
        BoxWithRefresh(
            refreshing = isRefreshing,
            onRefresh = {
                launchReloadMembers(
                    scope = scope,
                    loadGroupMembers = loadGroupMembers,
                )
            },
            contentPadding = it,
        ) {
            boxContent(
                isLoading = isLoading,
                it = it,
                loadingState = loadingState,
                isGroupToDisplayNull = isGroupToDisplayNull,
                scope = scope,
                loadGroupMembers = loadGroupMembers,
                groupToDisplay = groupToDisplay,
                groupRelationships = groupRelationships,
                groupMembers = groupMembers,
                onToggleAdmin = onToggleAdmin,
                loadNextGroupMembers = loadNextGroupMembers,
            )
        }
    }

    @Composable
    private fun BoxScope.boxContent(
        isLoading: Boolean,
        it: PaddingValues,
        loadingState: LoadingState,
        isGroupToDisplayNull: Boolean,
        scope: CoroutineScope,
        loadGroupMembers: suspend (forceReload: Boolean) -> Unit,
        groupToDisplay: TruthGroup?,
        groupRelationships: Map<String, GroupRelationship>,
        groupMembers: List<GroupMember>,
        onToggleAdmin: (GroupIntent.ToggleAdminRole) -> Unit,
        loadNextGroupMembers: () -> Unit,
    ) {
        // The loading overlay sits inside the refresh box, so the pull gesture stays attached
        // while a first load is in progress.
        LoadingContainer(isLoading) {
            membersContent(
                paddingValues = it,
                loadingState = loadingState,
                isGroupToDisplayNull = isGroupToDisplayNull,
                scope = scope,
                loadGroupMembers = loadGroupMembers,
                groupToDisplay = groupToDisplay,
                groupRelationships = groupRelationships,
                groupMembers = groupMembers,
                onToggleAdmin = onToggleAdmin,
                loadNextGroupMembers = loadNextGroupMembers,
            )
        }
    }

    @Composable
    private fun membersContent(
        paddingValues: PaddingValues,
        loadingState: LoadingState,
        isGroupToDisplayNull: Boolean,
        scope: CoroutineScope,
        loadGroupMembers: suspend (forceReload: Boolean) -> Unit,
        groupToDisplay: TruthGroup?,
        groupRelationships: Map<String, GroupRelationship>,
        groupMembers: List<GroupMember>,
        onToggleAdmin: (GroupIntent.ToggleAdminRole) -> Unit,
        loadNextGroupMembers: () -> Unit,
    ) {
        // Loading is already handled by LoadingContainer one level up, so this switch receives
        // isLoading false and an empty loading slot.
        layoutErrorEmptyOrContent(
            isError = loadingState.isFailed,
            isEmpty = isGroupToDisplayNull,
            errorContent = {
                errorContent(
                    scope = scope,
                    loadGroupMembers = loadGroupMembers,
                )
            },
            emptyContent = {
                emptyState(paddingValues = paddingValues)
            },
            isLoading = false,
            loadingContent = {},
        ) {
            // groupToDisplay stays nullable here even though the empty flag covers null, so
            // groupSection checks it again. The list starts below the top bar.
            Box(Modifier.padding(paddingValues)) {
                // groupSection receives the same relationships map and member list, and the same
                // callbacks, that Route read from the view model.
                groupSection(
                    group = groupToDisplay,
                    groupRelationships = groupRelationships,
                    groupMembers = groupMembers,
                    onToggleAdmin = onToggleAdmin,
                    loadNextGroupMembers = loadNextGroupMembers,
                )
            }
        }
    }

    @Composable
    private fun emptyState(paddingValues: PaddingValues) {
        // The scaffold padding keeps the empty-state text below the top bar, the same way the list
        // box does.
        primaryEmptyState(
            modifier = Modifier
                .padding(paddingValues),
            title = stringResource(StringResources.emptyStateTitle),
            body = stringResource(StringResources.emptyStateSubtitle)
        )
    }

    @Composable
    private fun groupSection(
        group: TruthGroup?,
        groupRelationships: Map<String, GroupRelationship>,
        groupMembers: List<GroupMember>,
        onToggleAdmin: (GroupIntent.ToggleAdminRole) -> Unit,
        loadNextGroupMembers: () -> Unit,
    ) {
        // When group is null this draws nothing at all, which covers the case that the empty flag
        // already handles.
        group?.let {
            group ->
            ManageGroupMembersContent(
                groupId = group.groupId,
                groupRelationships = groupRelationships,
                groupMembers = groupMembers,
                onGroupToggleGroupAdminIntent = onToggleAdmin,
                onBottomReached = loadNextGroupMembers,
            )
        }
    }

    @Composable
    private fun errorContent(
        scope: CoroutineScope,
        loadGroupMembers: suspend (forceReload: Boolean) -> Unit,
    ) {
        // The retry button starts a load without forcing it, unlike pull-to-refresh.
        StandardGenericError(
            modifier = Modifier.padding(horizontal = 24.dp),
            onRetry = {
                launchLoadMembers(
                    scope = scope,
                    loadGroupMembers = loadGroupMembers,
                )
            },
        )
    }

    // Pull-to-refresh reloads with the flag set; the error retry loads without it.
    private fun launchReloadMembers(
        scope: CoroutineScope,
        loadGroupMembers: suspend (Boolean) -> Unit,
    ) {
        // The launch returns immediately, so onRefresh and onRetry do not block the UI while
        // members load.
        scope.launch {
            // true fills the forceReload parameter of the loadGroupMembers function type.
            loadGroupMembers(true)
        }
    }

    private fun launchLoadMembers(scope: CoroutineScope, loadGroupMembers: suspend (Boolean) -> Unit) {
        scope.launch {
            // false fills forceReload, so the reload is not forced.
            loadGroupMembers(false)
        }
    }
}
