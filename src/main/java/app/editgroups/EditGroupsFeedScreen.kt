/*
 * Renders a list of groups, each with a mute switch, plus a switch for showing only statuses from
 * groups the user joined. Route collects the view model's state and hands Screen plain callbacks,
 * so Screen holds no view-model reference. Screen turns the loading state into a loading, error or
 * content view. It also keeps one remembered selected group that both the rows and a confirmation
 * dialog read and write. A row's switch either sends a Mute intent at once or first stores the
 * group to open the dialog; scrolling the list can ask for more groups.
 */
package app.editgroups

import app.dialog.TruthDialog as GenericDialogs
import app.navhost.NavHandler
import locals.LocalNavHandler
import app.navigation.routes.GroupsGraph.GroupProfile.GroupProfileRoute
import app.navigation.routes.GroupsGraph.SuggestedGroups.SuggestedGroupsRoute
import com.torletor.app.data.preferences.TruthPrefKey.OnlyShowTruthsFromGroupsIJoined
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import locals.LocalPreferencesManager
import androidx.compose.ui.res.stringResource
import resources.StringResources
import app.ui.basic.PrimaryEmptyState as successStateWithAction
import errors.ErrorView
import pagination.LoadMoreOnScroll
import app.ui.components.TruthScaffold
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.ComposeConstants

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
import app.groups.actions.GroupModerationAction as GroupIntent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.BoxWithRefresh

object EditGroupsFeedScreen : ComposeConstants() {

  @Composable
  fun Route(
    viewModel: EditGroupsFeedViewModel = hiltViewModel()
  ) {
    val navigator = LocalNavHandler.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // emitted in the background arrives once the screen is visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    TruthScaffold(
      title = ScaffoldDefaults.titleContent(),
      navigationIcon = ScaffoldDefaults.navigationContent(),
    ) { paddingValues ->
      routeContent(viewModel, navigator, uiState, paddingValues)
    }
  }

  /**
   * Handles the dialog's confirm action. It clears the selection first, so the dialog is gone on
   * the next recomposition, and then sends the same Mute intent a row sends directly.
   */
  private fun onMuteGroupClick(
    onMuteGroupIntent: (GroupIntent.Mute) -> Unit,
    group: TruthGroup,
    selectedGroup: MutableState<TruthGroup?>,
  ) {
    setSelectedGroup(selectedGroup, null)
    onMuteGroupIntent(GroupIntent.Mute(groupId = group.groupId, groupDisplayName = group.displayName))
  }

  @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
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
    // Any state other than State draws nothing at all, not even the refresh box.
    if (uiState is EditGroupsFeedState.State) {
      // Each flag matches exactly one LoadingState value. A REFRESHING state therefore keeps the
      // content on screen and only drives the pull indicator, while LOADING and FAILED hand the
      // view to UiStateOrContent.
      val isLoading = uiState.loadingState == LoadingState.LOADING
      val isRefreshFailed = uiState.loadingState == LoadingState.FAILED
      val isRefreshing = uiState.loadingState == LoadingState.REFRESHING
      BoxWithRefresh(
        refreshing = isRefreshing,
        onRefresh = onRefresh,
        contentPadding = paddingValues,
      ) {
        // Remembered inside the refresh box, so the selection survives recomposition but is lost
        // if this branch leaves composition, for example when uiState stops being State. A
        // non-null value is what makes the dialog below appear.
        val selectedGroup = remember { mutableStateOf<TruthGroup?>(null) }
        getSelectedGroup(selectedGroup)?.let { group ->
          GenericDialogs.SubscribeToMutedGroupDialog(
            dismissDialog = { clearSelectedGroup(selectedGroup) },
            subscribeToGroup = { onMuteGroupClick(onMuteGroupIntent, group, selectedGroup) },
          )
        }
        UiStateOrContent(
          isError = isRefreshFailed,
          isEmpty = false,
          errorState = { tryAgainContent(onTryAgain) },
          emptyState = ScaffoldDefaults.emptyContent(),
          isLoading = isLoading,
          loadingState = ScaffoldDefaults.loadingContent(),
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
    ErrorView(
      modifier = Modifier.padding(horizontal = 24.dp),
      onRetry = onTryAgain,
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
    // The list state is created here so that LoadMoreOnScroll observes the scroll position of this
    // exact LazyColumn.
    val listState = rememberLazyListState()
    LazyColumn(
      modifier = Modifier.fillMaxSize(),
      state = listState,
      contentPadding = paddingValues,
    ) {
      buildGroupList(uiState, onShowOnlyMemberGroupStatusesClick, onMuteGroupIntent, selectedGroup, onNavigateFindGroups)
    }

    // Runs after the list is declared and reuses the same listState. onLoadMore is therefore
    // driven by how far this list has been scrolled.
    listState.LoadMoreOnScroll(3, onLoadMore)
  }

  private fun LazyListScope.buildGroupList(
    uiState: EditGroupsFeedState.State,
    onShowOnlyMemberGroupStatusesClick: (Boolean) -> Unit,
    onMuteGroupIntent: (GroupIntent.Mute) -> Unit,
    selectedGroup: MutableState<TruthGroup?>,
    onNavigateFindGroups: () -> Unit,
  ) {
    // The spacer and the preference switch are always emitted, so the switch stays reachable even
    // when the user has no groups.
    item(content = ScaffoldDefaults.spacer())
    item { showOnlyMemberGroupsPreference(onShowOnlyMemberGroupStatusesClick) }

    if (uiState.groups.isNotEmpty()) {
      item(content = ScaffoldDefaults.groupTitle())
      item(content = ScaffoldDefaults.divider())
      // Rows are keyed by groupId, which lets Compose keep each row's state when groups are
      // inserted or reordered. Two groups with the same id would make LazyColumn throw, so the
      // list must not contain duplicate ids.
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

  private fun groupKey(group: TruthGroup) = group.groupId

  @Composable
  private fun groupItemContent(
    group: TruthGroup,
    uiState: EditGroupsFeedState.State,
    onMuteGroupIntent: (GroupIntent.Mute) -> Unit,
    selectedGroup: MutableState<TruthGroup?>
  ) {
    val navigator = LocalNavHandler.current
    // A group with no entry in groupRelationships shows an unchecked switch. Its toggle also skips
    // the confirmation check and sends a Mute intent directly.
    val relationship = uiState.groupRelationships[group.groupId]
    muteGroupRowItem(
      subtitle = "@" + group.slug,
      title = group.displayName,
      checked = relationship?.muting == true,
      onCheckedChange = {
        // A notifying, not yet muted group asks for confirmation first
        relationship?.let { r ->
          if (r.notifying == true && r.muting == false) {
            // Storing the group only opens the dialog; no intent is sent until the user confirms,
            // and dismissing simply clears the selection.
            setSelectedGroup(selectedGroup, group)
            return@muteGroupRowItem
          }
        }
        onMuteGroupIntent(GroupIntent.Mute(groupId = group.groupId, groupDisplayName = group.displayName))
      },
      modifier = Modifier
        .clickable(
          onClick = { navigator.navigate(GroupProfileRoute(group.groupId)) }
        )
        .padding(16.dp, 12.dp)
    )
  }

  @Composable
  private fun showOnlyMemberGroupsPreference(onShowOnlyMemberGroupStatusesClick: (Boolean) -> Unit) {
    // The switch of the stored preference; a change is stored and sent to the server.
    val preferencesManager = LocalPreferencesManager.current
    // The preference flow may hold null, and comparing with == true shows null as off.
    val checked by preferencesManager.getStateFlow(OnlyShowTruthsFromGroupsIJoined).collectAsState()
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
      Text(stringResource(StringResources.onlyShowMemberGroupStatuses), Modifier.weight(1f))
      // The new value is written to the preference first and then passed to the callback, which in
      // Route is the view model's onShowOnlyMemberGroupStatuses.
      Switch(checked = checked == true, onCheckedChange = { value ->
        preferencesManager.setValue(OnlyShowTruthsFromGroupsIJoined, value)
        onShowOnlyMemberGroupStatusesClick(value)
      })
    }
  }

  @Composable
  private fun emptyStateItem(onNavigateFindGroups: () -> Unit) {
    successStateWithAction(
      subtitle = stringResource(StringResources.noGroups),
      onActionClick = onNavigateFindGroups,
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 40.dp, vertical = 48.dp),
      title = stringResource(StringResources.groupsTitle),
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
    // Pull-to-refresh calls fetchGroups(true), while retry from the error view calls fetchGroups
    // with no arguments. Load-more and mute intents go to fetchMoreGroups and handleIntent
    // respectively.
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
      onMuteGroupIntent = viewModel::handleIntent,
    )
  }

  private fun NavHandler.navigateToFindGroups() = navigate(SuggestedGroupsRoute(), null)

  private fun clearSelectedGroup(selectedGroup: MutableState<TruthGroup?>) {
    setSelectedGroup(selectedGroup, null)
  }

  /**
   * These three helpers are the only code here that reads or writes the selection, so every change
   * to the dialog state passes through setSelectedGroup.
   */
  private fun getSelectedGroup(selectedGroup: MutableState<TruthGroup?>) = selectedGroup.value

  private fun setSelectedGroup(selectedGroup: MutableState<TruthGroup?>, group: TruthGroup?) {
    selectedGroup.value = group
  }
}
