/*
 * Builds the alerts screen and registers its two navigation destinations: the start screen and the
 * Mentions bottom sheet. AlertsScreen.Route collects the view model's uiState and passes it to
 * Screen. Screen turns the loading state into three Booleans and hands them to AlertsList inside a
 * scaffold. AlertsList chooses between the error, empty, loading and list views, and draws one
 * swipeable, keyed row per alert. scrollToTop is a one-shot flag: the list jumps to its first
 * item, then reports back through onScrolledToTop, which Route binds to clearLoadingState. Every
 * navigate call shown here passes null as its second argument.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.alerts

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.R
import alertdescription.AlertCategoryState
import alertdescription.AlertContent
import alertdescription.AlertTypeIcon
import alertdescription.AlertsTopAppBar
import alertdescription.AvatarRow
import alertdescription.FilterLabel
import app.icons.editedIcon
import app.formatting.formatAccountHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.lazy.StandardGenericError
import app.lazy.listFooter
import app.links.openLink
import app.navhost.routes.addComposable as bottomSheet
import app.navhost.routes.composable as screen
import locals.LocalBaseUrl
import locals.LocalNavHandler
import app.navhost.NavHandler
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.timeline.intent.TruthIntent
import app.navigation.routes.GaltaNexDestinations
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import app.ui.scaffold.TorleTorScaffold
import app.navigation.routes.AlertsGraph
import app.navigation.routes.StatusOverflowRoute.StatusOverflowInstance as StatusOverflowRoute
import app.navigation.routes.GroupsGraph.SuggestedGroups
import app.navigation.routes.CylaVioDestination
import app.navigation.routes.TruthDetailsDestination.TruthDetailsRoute
import app.navigation.routes.UserProfileScreen.UserProfileRoute
import app.scroll.InfiniteListHandler
import app.scroll.asContentPadding
import app.scroll.plus
import scrollbar.verticalScrollbar as scrollbar
import app.theme2.secondaryText
import app.time.rememberRelativeTime
import app.ui.account.Avatar
import app.ui.account.AvatarSize
import app.ui.account.UserDisplayName
import app.ui.basic.PrimaryEmptyState as EmptyStateLayout
import app.ui.basic.MessageText
import app.ui.follow.FollowButton
import util.rememberInteractionSource
import app.support2.LocalIsLoading
import app.ui.overflow.OverflowMenuButton
import com.torletor.app.features.alerts.models.AlertCategoryType
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.core.data.models.TruthBasicStatus
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.alerts.Alert
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.timeline.presentation.TimelineType
import com.torletor.app.features.alerts.models.AlertType
import data.alerts.isStatusNotification as isStatusAlert
import kotlinx.coroutines.launch
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.dialog.TruthDialog
import app.jalrolin.SwipeToAction
import com.torletor.core.ui.common.components.basic.ListDivider
import swipe.SwipeToActionBox
import swipe.rememberSwipeActionState

/**
 * Both destinations receive the same navController, so each can look up the alerts graph's back
 * stack entry and share its view model.
 */
fun NavGraphBuilder.alertsDestination(navController: NavHostController) {
  screen(AlertsGraph.AlertsStartScreen) { AlertsScreen.Route(navController) }
  bottomSheet(AlertsGraph.AlertsMentionsSheet) {
    AlertsScreenMentionsBottomSheet.Route(navController)
  }
}

/**
 * Draws the alert list under a pull-to-refresh box. UiStateOrContent receives the error flag, the
 * empty flag, an error view, an empty view and a loading view, along with the list content. The
 * modifier parameter goes only to the LazyColumn, not to the state views. contentPadding is the
 * scaffold's padding, and each state view applies it itself.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AlertsList(
  alerts: List<Alert>,
  selectedTab: Int,
  selectedFilter: FilterLabel,
  isError: Boolean,
  isLoading: Boolean,
  isRefreshing: Boolean,
  scrollToTop: Boolean,
  userRelationships: Map<String, UserRelationship>,
  onReload: suspend () -> Unit,
  onSelectDescription: (List<TruthBasicUser>, AlertType, String) -> Unit,
  onReplyIntent: (TruthIntent.Reply) -> Unit,
  onLikeIntent: (TruthIntent.Like) -> Unit,
  onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
  onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
  onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
  onVotePoll: (TruthIntent.VotePoll) -> Unit,
  onLoadMore: () -> Unit,
  onDelete: (String) -> Unit,
  onScrolledToTop: () -> Unit,
  onFollow: (String) -> Unit,
  onValidateStatusBeforeOverflow: (String) -> Boolean,
  modifier: Modifier = Modifier,
  listState: LazyListState = rememberLazyListState(),
  contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
) {
  // This one scope runs the refresh and the swipe-to-delete task. Because it comes from
  // rememberCoroutineScope, its jobs are cancelled when AlertsList leaves composition.
  val scope = rememberCoroutineScope()
  val context = LocalContext.current
  val navHandler = LocalNavHandler.current
  val baseUrl = LocalBaseUrl.current
  // The empty state needs both no alerts and no load in progress. For example, with zero alerts
  // and isLoading true, showEmpty is false. Once loading ends with zero alerts, showEmpty becomes
  // true.
  val showEmpty = alerts.isEmpty() && !isLoading
  // onReload is a suspend function, but the refresh box and the retry button take a plain () ->
  // Unit, so the call is wrapped in a launch on the composition scope.
  val onRefresh: () -> Unit = { scope.launch { onReload() } }
  BoxWithRefresh(isRefreshing, onRefresh) {
    // Gives isLoading to every composable below through LocalIsLoading, so rows can read it
    // without taking a parameter.
    CompositionLocalProvider(LocalIsLoading provides isLoading) {
      UiStateOrContent(
        isError,
        showEmpty,
        {
          // The error view adds 24dp of side padding on top of the scaffold's padding. Its retry
          // runs the same refresh as the pull gesture.
          StandardGenericError(
            Modifier.padding(contentPadding).padding(horizontal = 24.dp),
            onRetry = onRefresh,
          )
        },
        {
          // Which empty message and action appear depends on the selected filter; see
          // AlertsEmptyState.
          AlertsEmptyState(selectedFilter, navHandler)
        },
        // The scaffold's padding is applied once, inside each state (the list takes it as its
        // content padding).
        Modifier,
        loadingState = {
          MessageText(
            stringResource(R.string.alerts_notice),
            Modifier.fillMaxSize().padding(contentPadding).padding(horizontal = 24.dp),
          )
        },
      ) {
        // The effect restarts whenever scrollToTop changes, but it acts only when the flag is
        // true. The scroll comes before onScrolledToTop, so the flag is cleared only after the
        // jump. If the flag were never cleared, it would stay true, nothing would restart the
        // effect, and later requests would not scroll.
        LaunchedEffect(scrollToTop) {
          if (scrollToTop) {
            listState.scrollToItem(0)
            onScrolledToTop()
          }
        }
        // The scrollbar modifier is bound to the same listState as the list, so it follows the
        // list's scroll position.
        LazyColumn(
          modifier = modifier.scrollbar(listState).fillMaxSize(),
          state = listState,
          // Leaves room below the last item
          contentPadding = contentPadding.plus(PaddingValues(bottom = 170.dp)).asContentPadding(),
        ) {
          // Rows are keyed by alert.id, so each row's remembered state (swipe position, dialog
          // flag, actions) stays with its alert when others are inserted or removed. LazyColumn
          // rejects duplicate keys, so ids in alerts must be unique.
          itemsIndexed(
            items = alerts,
            key = { _, item -> item.id },
          ) { _, alert ->
            // The first commit's row (AlertSwipeRowContent) in a swipe box: swiped toward the end,
            // it asks whether to delete the alert (its dialog), and springs back on Cancel.
            val swipeState = rememberSwipeActionState()
            // The flag is per row and kept with remember, not rememberSaveable. It survives
            // recomposition but resets when the row leaves composition.
            val isDeleteConfirmOpen = remember { mutableStateOf(false) }
            // Rebuilt only when the scope or this row's swipe state changes. It holds the same
            // flag object as the delete action and the delete task.
            val cancelDelete = remember(scope, swipeState) { CancelDeleteAction(scope, swipeState, isDeleteConfirmOpen) }
            // Keyed on onDelete and alert, so a changed alert object for the same id gets a fresh
            // action holding the new data.
            val deleteAlert = remember(onDelete, alert) { AlertDeleteAction(onDelete, alert, isDeleteConfirmOpen) }
            // The dialog is composed only while the flag is true. Both of its actions are given
            // that same flag.
            if (isDeleteConfirmOpen.value) {
              TruthDialog.DeleteAlert(cancelDelete, deleteAlert)
            }
            // Remembered without keys, so it is created once per row and keeps the row's flag for
            // the row's lifetime.
            val deleteTask = remember { DeleteAlertCoroutine(isDeleteConfirmOpen) }
            // The action is rebuilt on each recomposition, taking the current error colour. Its
            // callback launches the remembered task on the list's scope rather than running it
            // inline.
            val deleteSwipeAction = SwipeToAction(MaterialTheme.colors.error, Color.White, Icons.Filled.Delete) { scope.launch { deleteTask() } }
            // Read here, in composable scope, because the row content receives the colour as a
            // plain value.
            val rowBackground = MaterialTheme.colors.background
            Column {
              // Only startAction is set; endAction is null.
              SwipeToActionBox(startAction = deleteSwipeAction, endAction = null, state = swipeState) {
                // Arguments are positional, so their order must match AlertSwipeRowContent's
                // parameters. The follow callback follows the first listed account's id and does
                // nothing when the alert has no accounts. An avatar tap opens that user's profile
                // by username. content is then invoked with the swipe box's scope as its receiver.
                AlertSwipeRowContent(
                  this@itemsIndexed, rowBackground, alert, userRelationships, Modifier, onSelectDescription,
                  { followed -> followed.accounts.firstOrNull()?.let { onFollow(it.id) } },
                  navHandler, { user -> navHandler.navigate(UserProfileRoute(user.username), null) }, context, baseUrl,
                  onReplyIntent, onLikeIntent, onBookmarkIntent, onUpvoteIntent, onDownvoteIntent, onVotePoll, onValidateStatusBeforeOverflow,
                ).content(this)
              }
              // The divider sits in the Column after the swipe box, not inside the swipe box.
              ListDivider()
            }
          }
          // The footer is added after all alert items, so it is always the last entry in the list.
          listFooter()
        }
        // Composed inside the content slot, so it exists only while the list itself is shown. It
        // watches the same listState and calls onLoadMore, which Route binds to loadAlertsNext.
        InfiniteListHandler(listState, 3, onLoadMore)
      }
    }
  }
}

/**
 * Chooses between two empty layouts by comparing the filter's id with the Admin category key. The
 * Admin filter shows the category message, and its action opens suggested groups. Every other
 * filter shows the general message, and its action opens the CylaVio route. Both layouts use the
 * same title and 32dp side padding.
 */
@Composable
private fun AlertsEmptyState(
  selectedFilter: FilterLabel,
  navHandler: NavHandler,
) {
  if (selectedFilter.filterId == AlertCategoryType.Admin.categoryKey) {
    EmptyStateLayout(
      subtitle = stringResource(R.string.alerts_empty_category_message),
      onActionClick = { navHandler.navigate(SuggestedGroups.SuggestedGroupsRoute(), null) },
      modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp),
      title = stringResource(R.string.alerts_empty_title),
      actionText = stringResource(R.string.alerts_empty_category_action),
    )
  } else {
    EmptyStateLayout(
      subtitle = stringResource(R.string.alerts_empty_message),
      onActionClick = { navHandler.navigate(CylaVioDestination.CylaVioRoute, null) },
      modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp),
      title = stringResource(R.string.alerts_empty_title),
      actionText = stringResource(R.string.alerts_empty_action),
    )
  }
}

/**
 * Draws the status author's header: avatar, display name, handle, an optional timestamp, an edited
 * marker and the overflow button. Only Reactions, Reblogs and Mention alerts get a timestamp;
 * every other type gets Pair(null, false) and shows no time. When the edit time's text is not
 * empty, it replaces the creation time and the edited icon appears. For example, created "2h" and
 * edited "5m" renders " • 5m" plus the icon. With no edit text it renders " • 2h" without the
 * icon.
 */
@Composable
internal fun renderAccountAvatarRow(
  status: TruthBasicStatus,
  alert: Alert,
  navHandler: NavHandler,
  onAvatarClick: (TruthBasicUser) -> Unit,
  onValidateStatusBeforeOverflow: ((String) -> Boolean)? = null,
) {
  val type = alert.type
  // Timestamp text and whether it is the edit time
  val timestampInfo: Pair<String?, Boolean> =
    if (type is AlertType.Reactions || type is AlertType.Reblogs || type is AlertType.Mention) {
      // Both relative times are composed only inside this branch, so they are tracked only for the
      // three timestamped alert types.
      val createdAt by rememberRelativeTime(status.createdAt)
      val editedAt by rememberRelativeTime(status.editedAt)
      // Keyed on both texts, so the pair is rebuilt only when either relative time string changes.
      remember(createdAt, editedAt) {
        if (editedAt.isNotEmpty()) {
          Pair(editedAt, true)
        } else {
          Pair(createdAt, false)
        }
      }
    } else {
      Pair(null, false)
    }
  val timestamp = timestampInfo.first
  val isEdited = timestampInfo.second
  val account = status.account
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // An avatar tap goes to the caller's onAvatarClick. Name and handle taps, by contrast,
    // navigate to the profile directly.
    Avatar(account.avatar, AvatarSize.Small, Modifier.size(32.dp)) {
      onAvatarClick(account)
    }
    Column(modifier = Modifier.weight(1f)) {
      Row(modifier = Modifier.fillMaxWidth()) {
        // premium is compared with true, so a null premium value is treated as not premium.
        UserDisplayName(
          account.displayName,
          account.verified,
          account.premium == true,
          Modifier.weight(1f, fill = false).wrapContentWidth().clickable(
            interactionSource = rememberInteractionSource(),
            indication = null,
          ) {
            navHandler.navigate(UserProfileRoute(status.account.username), null)
          },
        )
      }
      Row(modifier = Modifier.fillMaxWidth()) {
        // weight with fill = false lets the handle shrink and ellipsize on one line, leaving room
        // for the timestamp and the edited icon.
        Text(
          text = formatAccountHandle(account.username),
          modifier = Modifier.weight(1f, fill = false).clickable(
            interactionSource = rememberInteractionSource(),
            indication = null,
          ) {
            navHandler.navigate(UserProfileRoute(status.account.username), null)
          },
          color = MaterialTheme.colors.secondaryText,
          fontSize = 13.sp,
          fontWeight = FontWeight.Normal,
          overflow = TextOverflow.Ellipsis,
          softWrap = false,
          maxLines = 1,
        )
        // With no timestamp, the edited icon cannot show either, because it is nested in this
        // check.
        if (timestamp != null) {
          Text(
            text = " \u2022 " + timestamp,
            modifier = Modifier.clickable(
              interactionSource = rememberInteractionSource(),
              indication = null,
            ) {
              // Tapping the timestamp opens the status's detail screen, not the author's profile.
              navHandler.navigate(TruthDetailsRoute(status.id), null)
            },
            color = MaterialTheme.colors.secondaryText,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
          )
          if (isEdited) {
            Spacer(modifier = Modifier.width(2.dp))
            Icon(
              editedIcon(),
              stringResource(R.string.edited),
              Modifier.size(16.dp),
              MaterialTheme.colors.secondaryText,
            )
          }
        }
        // Takes all remaining width in the handle row, so tapping that blank area also opens the
        // status details.
        Spacer(
          modifier = Modifier.weight(1f).clickable(
            interactionSource = rememberInteractionSource(),
            indication = null,
          ) {
            navHandler.navigate(TruthDetailsRoute(status.id), null)
          },
        )
      }
    }
    // With no validator given, navigation always goes ahead; otherwise it goes ahead only when the
    // validator returns true for this status id. The overflow route records the alerts start
    // screen's route and the ALERTS timeline type.
    OverflowMenuButton({
      if (onValidateStatusBeforeOverflow == null || onValidateStatusBeforeOverflow(status.id)) {
        navHandler.navigate(
          StatusOverflowRoute(
            status.id,
            AlertsGraph.AlertsStartScreen.route,
            timelineType = TimelineType.ALERTS,
          ),
          null,
        )
      }
    })
  }
}

/**
 * Draws a follow alert's avatars and, for a single follower, a follow button. Tapping the avatars
 * with two or more accounts opens the description, using the status id or an empty id when there
 * is no status. With exactly one account, the tap opens that profile; with none, it does nothing.
 * The given modifier is applied to both columns, and each has weight 1f, so with one account the
 * avatars and the button split the width evenly.
 */
@Composable
internal fun renderFollowingRow(
  modifier: Modifier,
  alert: Alert,
  onAccountsClick: (List<TruthBasicUser>, AlertType, String) -> Unit,
  onFollowClick: (Alert) -> Unit,
) {
  val navHandler = LocalNavHandler.current
  Row {
    Column(modifier = modifier.fillMaxWidth().weight(1f)) {
      val accounts = alert.accounts
      AvatarRow(accounts, alert.count) {
        val users = alert.accounts
        if (users.size > 1) {
          onAccountsClick(users, alert.type, alert.status?.id ?: "")
        } else if (users.size == 1) {
          navHandler.navigate(UserProfileRoute(users.first().username), null)
        }
      }
    }
    if (alert.accounts.size == 1) {
      Column(
        modifier = modifier.fillMaxWidth().weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End,
      ) {
        // The size check above already guarantees one account; firstOrNull only guards the lookup.
        val user = alert.accounts.firstOrNull()
        if (user != null) {
          // The button is created with false and the same follow label twice. Its click ignores
          // the button's argument and passes the whole alert to onFollowClick.
          FollowButton(
            false,
            stringResource(R.string.follow),
            stringResource(R.string.follow),
          ) { _ ->
            onFollowClick(alert)
          }
        }
      }
    }
  }
}

/**
 * Lays out an alert as an icon column beside a body column. The icon column wraps its content with
 * 16dp on each side. The body column fills the rest of the width, has 16dp at its end, and stacks
 * header, content and footer in that order. Only the outer Row receives the modifier.
 */
@Composable
fun AlertLayout(
  alertTypeIcon: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  header: @Composable () -> Unit = {},
  content: @Composable () -> Unit = {},
  footer: @Composable () -> Unit = {},
) {
  Row(modifier = modifier.fillMaxWidth()) {
    Column(modifier = Modifier.wrapContentSize().padding(horizontal = 16.dp)) {
      alertTypeIcon()
    }
    Column(modifier = Modifier.fillMaxWidth().padding(end = 16.dp)) {
      header()
      content()
      footer()
    }
  }
}

/**
 * What a tap on an alert opens; [alertSource] is the app's base URL, against which a marketing
 * alert's link opens. Branch order decides the target. Several accounts always open the description, so that case
 * never falls through to the web link, status or profile handling. With several accounts but no
 * status (a grouped follow), the description opens with an empty status id.
 */
internal fun openAlert(
  alert: Alert,
  context: Context,
  navHandler: NavHandler,
  alertSource: String,
  onAccountsClick: (List<TruthBasicUser>, AlertType, String) -> Unit,
) {
  val accounts = alert.accounts
  val type = alert.type
  val status = alert.status
  if (accounts.size > 1) {
    onAccountsClick(accounts, type, status?.id ?: "")
  } else if (type is AlertType.MarketingMessage) {
    val url = status?.url
    if (url != null && url.length > 0) {
      openLink(context, navHandler, url, alertSource)
    }
  } else if (alert.isStatusAlert()) {
    val statusId = status?.id
    if (statusId != null) {
      navHandler.navigate(TruthDetailsRoute(statusId), null)
    }
  } else {
    // The first account is preferred over the status author. For example, a single-follower alert
    // opens that follower's profile. An alert with no accounts falls back to the status's author,
    // and with neither it does nothing.
    val username = accounts.firstOrNull()?.username ?: status?.account?.username
    if (username != null) {
      navHandler.navigate(UserProfileRoute(username), null)
    }
  }
}

/**
 * Groups the view-model-bound Route and the stateless Screen it feeds.
 */
object AlertsScreen {
    @Composable
    fun Route(navController: NavHostController) {
        // The view model is the alerts graph entry's, as the Mentions sheet's is, so the load that
        // the sheet's choice starts reaches this list (and scrolls it to its top).
        val viewModel: AlertsViewModel = hiltViewModel(remember(navController) { navController.getBackStackEntry(AlertsGraph.route) })
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so a
        // backgrounded screen stops receiving updates.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val overflowNavigationGuard = viewModel.interactors.overflowNavigationGuard

        // Each Boolean matches exactly one LoadingState value, so at most one of isLoading,
        // isRefreshing and isFailed is true. For any other state, all three are false and the list
        // content is shown.
        Screen(
            alerts = state.alerts,
            filters = state.filters,
            unreadCount = state.unreadCount,
            selectedFilter = state.selectedFilter,
            isLoading = state.loadingState == LoadingState.LOADING,
            isRefreshing = state.loadingState == LoadingState.REFRESHING,
            isFailed = state.loadingState == LoadingState.FAILED,
            scrollToTop = state.scrollToTop,
            userRelationships = state.userRelationships,
            onFilterSelected = viewModel::onFilterSelected,
            onLoadMore = viewModel::loadAlertsNext,
            onScrolledToTop = viewModel::clearLoadingState,
            onSelectDescription = viewModel::onAlertTypeClicked,
            onReplyIntent = viewModel::handleReplyIntent,
            onLikeIntent = viewModel::handleLikeIntent,
            onBookmarkIntent = viewModel::handleBookmarkIntent,
            onUpvoteIntent = viewModel::handleUpvoteIntent,
            onDownvoteIntent = viewModel::handleDownvoteIntent,
            onVotePoll = viewModel::handleVotePollIntent,
            onDelete = viewModel::onDelete,
            onRefresh = viewModel::onRefresh,
            onFollow = viewModel::follow,
            onValidateStatusBeforeOverflow = overflowNavigationGuard::canNavigateToOverflow,
        )
    }

    /**
     * Takes only values and callbacks, and reads nothing but the NavHandler from composition
     * locals. The scaffold's padding becomes AlertsList's contentPadding, and unreadCount is
     * passed to it as selectedTab.
     */
    @Composable
    fun Screen(
        alerts: List<Alert>,
        filters: List<AlertCategoryState>,
        unreadCount: Int,
        selectedFilter: FilterLabel,
        isLoading: Boolean,
        isRefreshing: Boolean,
        isFailed: Boolean,
        scrollToTop: Boolean,
        userRelationships: Map<String, UserRelationship>,
        onFilterSelected: (FilterLabel) -> Unit,
        onLoadMore: () -> Unit,
        onScrolledToTop: () -> Unit,
        onSelectDescription: (List<TruthBasicUser>, AlertType, String) -> Unit,
        onReplyIntent: (TruthIntent.Reply) -> Unit,
        onLikeIntent: (TruthIntent.Like) -> Unit,
        onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
        onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
        onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
        onVotePoll: (TruthIntent.VotePoll) -> Unit,
        onDelete: (String) -> Unit,
        onRefresh: suspend () -> Unit,
        onFollow: (String) -> Unit,
        onValidateStatusBeforeOverflow: (String) -> Boolean,
    ) {
        // Read once here and captured by the top bar's settings action and the floating button's
        // compose action.
        val navHandler = LocalNavHandler.current

        // Every AlertsList argument is passed by name, as several share a type (the Booleans and the
        // () -> Unit callbacks). The Settings and Compose actions navigate through the same
        // navHandler. bottomBar and snackbarHost are left empty.
        TorleTorScaffold(
            topBar = {
                AlertsTopAppBar(
                    filters = filters,
                    selectedFilter = selectedFilter,
                    onFilterSelected = onFilterSelected,
                    onSettingsSelected = { navHandler.navigate(AlertsGraph.AlertsSettingsOrderScreen.AlertsSettingsOrderRoute, null) },
                )
            },
            bottomBar = {},
            floatingActionButton = {
                FloatingActionButton(onClick = { navHandler.navigate(GaltaNexDestinations.ComposeWithBodyRoute(), null) }) { Icon(Icons.Filled.Create, null) }
            },
            snackbarHost = {},
            content = { paddingValues ->
                AlertsList(
                    alerts,
                    selectedTab = unreadCount,
                    selectedFilter = selectedFilter,
                    isError = isFailed,
                    isLoading = isLoading,
                    isRefreshing = isRefreshing,
                    scrollToTop = scrollToTop,
                    userRelationships = userRelationships,
                    onReload = onRefresh,
                    onSelectDescription = onSelectDescription,
                    onReplyIntent = onReplyIntent,
                    onLikeIntent = onLikeIntent,
                    onBookmarkIntent = onBookmarkIntent,
                    onUpvoteIntent = onUpvoteIntent,
                    onDownvoteIntent = onDownvoteIntent,
                    onVotePoll = onVotePoll,
                    onLoadMore = onLoadMore,
                    onDelete = onDelete,
                    onScrolledToTop = onScrolledToTop,
                    onFollow = onFollow,
                    onValidateStatusBeforeOverflow = onValidateStatusBeforeOverflow,
                    contentPadding = paddingValues,
                )
            },
        )
    }
}
