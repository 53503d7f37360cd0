package app.editgroups

import app.dialog.GenericDialogs
import app.navigation.NavHandler
import app.navigation.compose.LocalNavHandler
import app.navigation.routes.GroupProfileRoute
import app.navigation.routes.SuggestedGroupsRoute
import com.torletor.app.data.preferences.TruthPrefKey.OnlyShowTruthsFromGroupsIJoined
import app.prefs.rememberPreferencesWithPreferencesManager
import app.preferences5.TruthPreferenceRenderer
import app.resources.stringResource
import app.strings.StringResources
import app.text.stringsOf
import app.ui.emptystate.successStateWithAction
import app.ui.error.TopBarLabel
import app.ui.lazy.BoxWithRefreshDefaults
import app.ui.scaffold.TruthScaffold
import app.ui.state.collectAsUiState
import app.ui.support.ComposeConstants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.app.features.groups.GroupIntent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.BoxWithRefresh

object EditGroupsFeedScreen : ComposeConstants() {

  @Composable
  fun Route(
    viewModel: EditGroupsFeedViewModel = hiltViewModel()
  ) {
    val navigator = LocalNavHandler.current
    val uiState by viewModel.uiState.collectAsUiState()
    TruthScaffold(
      title = ScaffoldDefaults.titleContent(),
      navigationIcon = ScaffoldDefaults.navigationContent(),
    ) { paddingValues ->
      routeContent(viewModel, navigator, uiState, paddingValues)
    }
  }

  private fun onMuteGroupClick(
    onMuteGroupIntent: (GroupIntent.Mute) -> Unit,
    group: TruthGroup,
    selectedGroup: MutableState<TruthGroup?>,
  ) {
    // Clearing the selection first closes the confirmation dialog, so it does not reappear while
    // the mute request is handled.
    setSelectedGroup(selectedGroup, null)
    onMuteGroupIntent(GroupIntent.Mute(groupId = group.groupId, displayName = group.displayName))
  }

  @Composable
  @Suppress("LongMethod")
  fun Screen(
    uiState: EditGroupsFeedState,
    paddingValues: PaddingValues,
    onNavigateFindGroups: () -> Unit,
    onRefresh: () -> Unit,
    onTryAgain: () -> Unit,
    onLoadMore: () -> Unit,
    onShowOnlyMemberGroupStatusesClick: (Boolean) -> Unit,
    onMuteGroupIntent: (GroupIntent.Mute) -> Unit
  ) {
    // Any other state type renders nothing here, not even the refresh container.
    if (uiState is EditGroupsFeedState.State) {
      // All three flags compare one loadingState value, so at most one of them is true at a time.
      val isLoading = uiState.loadingState == LoadingState.LOADING
      val isRefreshFailed = uiState.loadingState == LoadingState.FAILED
      val isRefreshing = uiState.loadingState == LoadingState.REFRESHING
      BoxWithRefresh(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        paddingValues = paddingValues,
      ) {
        // Holds the group waiting for mute confirmation. The dialog is shown only while this is
        // non-null. Plain remember keeps it across recompositions but not across a configuration
        // change.
        val selectedGroup = remember { mutableStateOf<TruthGroup?>(null) }
        // Both dismissing and confirming reset the selection to null, which removes the dialog.
        getSelectedGroup(selectedGroup)?.let { group ->
          GenericDialogs.SubscribeToMutedGroupDialog(
            dismiss = { clearSelectedGroup(selectedGroup) },
            continueClicked = { onMuteGroupClick(onMuteGroupIntent, group, selectedGroup) },
          )
        }
        // isEmpty stays false because an empty group list is drawn inside the list itself. That
        // keeps the preference switch visible when there are no groups.
        UiStateOrContent(
          isError = isRefreshFailed,
          isEmpty = false,
          errorContent = { tryAgainContent(onTryAgain) },
          emptyContent = ScaffoldDefaults.emptyContent(),
          isLoading = isLoading,
          loadingContent = ScaffoldDefaults.loadingContent(),
          content = {
            groupSelectorContent(
              paddingValues = paddingValues,
              onShowOnlyMemberGroupStatusesClick = onShowOnlyMemberGroupStatusesClick,
              uiState = uiState,
              onMuteGroupIntent = onMuteGroupIntent,
              onNavigateFindGroups = onNavigateFindGroups,
              onLoadMore = onLoadMore,
              selectedGroup = selectedGroup
            )
          },
        )
      }
    }
  }

  @Composable
  private fun tryAgainContent(
    onTryAgain: () -> Unit
  ) {
    TopBarLabel(
      modifier = Modifier.padding(horizontal = 24.dp),
      onClickAction = onTryAgain,
    )
  }

  @Composable
  private fun groupSelectorContent(
    paddingValues: PaddingValues,
    onShowOnlyMemberGroupStatusesClick: (Boolean) -> Unit,
    uiState: EditGroupsFeedState.State,
    onMuteGroupIntent: (GroupIntent.Mute) -> Unit,
    onNavigateFindGroups: () -> Unit,
    onLoadMore: () -> Unit,
    selectedGroup: MutableState<TruthGroup?>,
  ) {
    val listState = rememberLazyListState()
    LazyColumn(
      modifier = Modifier.fillMaxSize(),
      state = listState,
      contentPadding = paddingValues,
    ) {
      buildGroupList(uiState, onShowOnlyMemberGroupStatusesClick, onMuteGroupIntent, selectedGroup, onNavigateFindGroups)
    }

    // Bound to listState and onLoadMore, this handles loading further pages. The pull-to-refresh
    // above calls onRefresh instead.
    BoxWithRefreshDefaults(
      refreshState = listState,
      refreshDistance = 3,
      onRefresh = onLoadMore,
    )
  }

  private fun LazyListScope.buildGroupList(
    uiState: EditGroupsFeedState.State,
    onShowOnlyMemberGroupStatusesClick: (Boolean) -> Unit,
    onMuteGroupIntent: (GroupIntent.Mute) -> Unit,
    selectedGroup: MutableState<TruthGroup?>,
    onNavigateFindGroups: () -> Unit,
  ) {
    // The spacer and the preference switch always come first, whether or not any groups exist.
    item(content = ScaffoldDefaults.spacer())
    item { showOnlyMemberGroupsPreference(onShowOnlyMemberGroupStatusesClick) }

    // With no groups, the title and divider are skipped and only the empty-state item with its
    // action is added.
    if (uiState.groups.isNotEmpty()) {
      item(content = ScaffoldDefaults.groupTitle())
      item(content = ScaffoldDefaults.divider())
      // LazyColumn requires unique keys, so two groups with the same groupId would fail at
      // runtime.
      items(
        items = uiState.groups,
        key = { group -> groupKey(group) },
      ) { group ->
        groupItemContent(
          group = group,
          uiState = uiState,
          onMuteGroupIntent = onMuteGroupIntent,
          selectedGroup = selectedGroup
        )
      }
    } else {
      item {
        emptyStateItem(onNavigateFindGroups)
      }
    }
  }

  /**
   * Keying by groupId lets rows keep their state when the list reorders or grows during paging.
   */
  private fun groupKey(group: TruthGroup) = group.groupId

  @Composable
  private fun groupItemContent(
    group: TruthGroup,
    uiState: EditGroupsFeedState.State,
    onMuteGroupIntent: (GroupIntent.Mute) -> Unit,
    selectedGroup: MutableState<TruthGroup?>
  ) {
    val navigator = LocalNavHandler.current
    // The relationship can be missing from the map. In that case the toggle shows off and sends
    // the mute intent directly, without confirmation.
    val relationship = uiState.groupRelationships[group.groupId]
    MuteGroupRow(
      icon = group.getAvatarStatic(),
      groupName = group.displayName,
      isNotificationOn = relationship?.muting == true,
      onToggleChanged = {
        // A notifying, not yet muted group asks for confirmation first
        relationship?.let { r ->
          if (r.notifying == true && r.muting == false) {
            // Selecting the group opens the dialog. The early return means the mute intent is sent
            // only from the dialog's continue action.
            setSelectedGroup(selectedGroup, group)
            return@MuteGroupRow
          }
        }
        onMuteGroupIntent(GroupIntent.Mute(groupId = group.groupId, displayName = group.displayName))
      },
      modifier = Modifier
        .clickable(
          onClick = { navigator.navigate(GroupProfileRoute(group.groupId), null) }
        )
        .padding(16.dp, 12.dp)
    )
  }

  @Composable
  private fun showOnlyMemberGroupsPreference(onShowOnlyMemberGroupStatusesClick: (Boolean) -> Unit) {
    val context = LocalContext.current
    TruthPreferenceRenderer.Render(
      rememberPreferencesWithPreferencesManager {
        section {
          switch(OnlyShowTruthsFromGroupsIJoined) {
            title = stringsOf(context).get(StringResources.onlyShowMemberGroupStatuses)
            onCheckedChange = onShowOnlyMemberGroupStatusesClick
          }
        }
      }
    )
  }

  @Composable
  private fun emptyStateItem(onNavigateFindGroups: () -> Unit) {
    successStateWithAction(
      message = stringResource(StringResources.noGroups),
      onActionClick = onNavigateFindGroups,
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 40.dp, vertical = 48.dp),
      titleText = stringResource(StringResources.groupsTitle),
      actionText = stringResource(StringResources.findOutMore),
    )
  }

  @Composable
  private fun routeContent(
    viewModel: EditGroupsFeedViewModel,
    navigator: NavHandler,
    uiState: EditGroupsFeedState,
    paddingValues: PaddingValues
  ) {
    // Pull-to-refresh calls fetchGroups(true), while try-again calls fetchGroups with its default
    // arguments.
    Screen(
      uiState = uiState,
      paddingValues = paddingValues,
      onNavigateFindGroups = { navigator.navigateToFindGroups() },
      onRefresh = {
        viewModel.fetchGroups(true)
      },
      onTryAgain = viewModel::fetchGroups,
      onShowOnlyMemberGroupStatusesClick = viewModel::onShowOnlyMemberGroupStatuses,
      onLoadMore = viewModel::fetchMoreGroups,
      onMuteGroupIntent = viewModel::handleMuteGroupIntent,
    )
  }

  /**
   * The second argument to navigate is passed as null for every route opened from this screen.
   */
  private fun NavHandler.navigateToFindGroups() = navigate(SuggestedGroupsRoute(), null)

  private fun clearSelectedGroup(selectedGroup: MutableState<TruthGroup?>) {
    setSelectedGroup(selectedGroup, null)
  }

  private fun getSelectedGroup(selectedGroup: MutableState<TruthGroup?>) = selectedGroup.value

  private fun setSelectedGroup(selectedGroup: MutableState<TruthGroup?>, group: TruthGroup?) {
    selectedGroup.value = group
  }
}
