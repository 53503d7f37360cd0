/*
 * Shows one status with its thread of replies. Route collects the view model's state and passes
 * it, with one callback per user action, into Screen, which never touches the view model itself.
 * Screen wraps its content in a pull-to-refresh box and chooses error, empty (a deleted
 * tombstone), loading or list content from the loading state and whether a status is present. The
 * list loads more ancestors near its top and more descendants near its bottom, using one shared
 * scroll state. TruthDetailTopAppBar shows the title, a replies count or group subtitle, and
 * edit-history and overflow actions that act on the reposted status when there is one.
 */
package app.timeline.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import screens.BaseScreen
import app.dialog.TruthDialog
import dialogs.TruthDialogs
import app.feed.items.TruthStatusState as TruthStatusUiState
import app.groups.actions.GroupModerationAction as GroupIntent
import locals.LocalNavHandler
import app.navigation.routes.EditHistoryScreen
import app.navigation.routes.StatusOverflowRoute as StatusOverflowDestination
import app.navigation.routes.TruthDetailsDestination
import app.mediaviewer.MediaOpener
import app.timeline.list.TruthDetailsList
import app.ui.buttons.MoreActionsButton
import app.theme2.themedColor
import app.theme2.Neutral
import app.theme2.titleText
import buttons.BackButton
import app.ui.components.ErrorRetryView
import app.ui.components.LocalBottomNavHeight
import paging.OnBottomReached
import app.compose.ui.OnTopReached
import app.ui.modifier.scaleOnPress
import app.ui.scaffold.TorleTorScaffold
import infobar.InfoBarHost
import app.theme2.GrayPalette
import app.theme2.secondaryText
import app.ui.singletons.TruthTombstone
import com.torletor.core.data.models.TombstoneReason
import app.ui.window.isLargeScreen
import com.torletor.app.features.discover.StateContainer
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.chat.model.AdContext
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import com.torletor.core.ui.timeline.intent.TruthIntent
import com.torletor.core.ui.timeline.presentation.TimelineType

/**
 * Holds the details screen's composables in one BaseScreen object; Content builds Route, Route
 * binds Screen to the view model, and Screen uses TruthDetailTopAppBar for its top bar.
 */
internal object TruthDetailsScreen : BaseScreen() {

    /** The route's content: the screen bound to its view model. */
    @Composable
    fun Content() = Route()

    /**
     * Gets its view model from Hilt by default, so a test or preview can pass its own, and turns
     * each view model method into a plain callback for Screen.
     */
    @Composable
    fun Route(
        viewModel: TruthDetailViewModel = hiltViewModel(),
    ) {
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
        // the screen stops reading updates while it is in the background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Precondition: uiState must hold a DetailState.State; any other subtype makes the as cast
        // throw ClassCastException.
        val state = uiState as DetailState.State

        // Lambdas wrap calls whose parameter shape differs from Screen's, while method references
        // pass TruthIntent callbacks straight through; onValidateStatusBeforeOverflow always
        // returns true here, so the overflow menu always opens.
        Screen(
            state = state,
            onRefreshAll = { viewModel.loadStatusAndThread() },
            onMuteGroupClicked = { intent ->
                viewModel.handleMuteGroupIntent(intent)
            },
            getAncestorsPrev = { viewModel.getAncestorsPrev() },
            getDescendantsNext = { viewModel.getDescendantsNext() },
            onVideoAdImpression = { adContext, statusId ->
                viewModel.trackAdImpression(adContext, statusId)
            },
            onShowAdExpiredBannerError = {
                viewModel.showInfoBarMessage()
            },
            onMuteConversationIntent = viewModel::handleMuteConversationIntent,
            onReplyIntent = viewModel::submitReply,
            onLikeIntent = viewModel::handleLikeIntent,
            onBookmarkIntent = viewModel::handleBookmarkIntent,
            onUpvoteIntent = viewModel::handleUpvoteIntent,
            onDownvoteIntent = viewModel::handleDownvoteIntent,
            onAdClickedIntent = viewModel::handleAdClickedIntent,
            onFollowUserIntent = viewModel::handleFollowUserIntent,
            onVisibleItemsChanged = viewModel::handleVisibleItemsChanged,
            onVotePoll = viewModel::handleVotePollIntent,
            onValidateStatusBeforeOverflow = { true },
        )
    }

    /**
     * Stateless apart from the mute-group and message dialogs: every user action leaves through a
     * callback, so the same UI can run against any state holder.
     */
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun Screen(
        state: DetailState.State,
        onRefreshAll: () -> Unit,
        onMuteGroupClicked: (GroupIntent.Mute) -> Unit,
        getAncestorsPrev: () -> Unit,
        getDescendantsNext: () -> Unit,
        onVideoAdImpression: (AdContext, String) -> Unit,
        onShowAdExpiredBannerError: () -> Unit,
        onMuteConversationIntent: (TruthIntent.MuteConversation) -> Unit,
        onReplyIntent: (TruthIntent.Reply) -> Unit,
        onLikeIntent: (TruthIntent.Like) -> Unit,
        onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
        onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
        onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
        onAdClickedIntent: (TruthIntent.AdClicked) -> Unit,
        onFollowUserIntent: (TruthIntent.Follow) -> Unit,
        onVisibleItemsChanged: (TruthIntent.VisibleItemsChanged) -> Unit,
        onVotePoll: (TruthIntent.VotePoll) -> Unit,
        onValidateStatusBeforeOverflow: (String) -> Boolean,
    ) {
        // Read once here and captured by the overflow, edit-history and media-opening lambdas
        // below.
        val navHandler = LocalNavHandler.current
        // While this holds a group, the mute confirmation dialog inside the list content is shown;
        // both dialog buttons set it back to null.
        var groupToMute: TruthGroup? by remember { mutableStateOf(null) }

        // The scaffold has an empty bottom bar and hosts InfoBarHost as its snackbar host.
        TorleTorScaffold(
            topBar = {
                Box {
                    // May be null while loading or after a failure; the top bar then hides its
                    // replies count and all its actions.
                    val status = state.statusDetail
                    // The group name is only shown as subtitle for group statuses
                    val subtitle = state.statusDetail?.truthStatus?.group?.displayName
                        ?.takeIf { state.slugOrGroupId.isNotEmpty() }
                    // The bar hands back the status to act on (the reposted one for a repost), so
                    // the id and image used below belong to that status.
                    TruthDetailTopAppBar(
                        status = status,
                        onMoreActionClick = { statusState ->
                            val truthStatus = statusState.truthStatus
                            if (onValidateStatusBeforeOverflow(truthStatus.id)) {
                                // Builds the overflow route from the status id, this screen's
                                // route suffix, the URL of the first image attachment (null when
                                // there is none) and TimelineType.DETAILS.
                                navHandler.navigateTo(
                                    StatusOverflowDestination.StatusOverflowInstance(
                                        truthStatus.id,
                                        TruthDetailsDestination.routeSuffix,
                                        truthStatus.mediaAttachments
                                            .firstOrNull { it.type == TruthMediaType.Image }?.url,
                                        TimelineType.DETAILS,
                                    ),
                                    null
                                )
                            }
                        },
                        onEditHistoryClick = { statusState ->
                            navHandler.navigateTo(EditHistoryScreen.EditHistoryRoute(statusState.truthStatus.id), null)
                        },
                        subtitle = subtitle,
                        showGroupInfo = state.slugOrGroupId.isNotEmpty(),
                    )
                }
            },
            bottomBar = {},
            snackbarHost = { InfoBarHost() },
        ) { paddingValues ->
            BoxWithRefresh(
                refreshing = state.loadingState == LoadingState.REFRESHING,
                onRefresh = onRefreshAll,
            ) {
                // All three flags come from state: FAILED means error, a null statusDetail means
                // empty, LOADING means loading; REFRESHING matches none of them and only drives
                // the refresh indicator.
                StateContainer(
                    isError = state.loadingState == LoadingState.FAILED,
                    isEmpty = state.statusDetail == null,
                    errorContent = {
                        ErrorRetryView(
                            modifier = Modifier.padding(horizontal = 24.dp),
                            onRetry = { onRefreshAll() },
                        )
                    },
                    emptyContent = {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues)
                        ) {
                            // A missing status is shown as a DELETED tombstone, with its three
                            // callbacks left as no-ops.
                            TruthTombstone(
                                TombstoneReason.DELETED,
                                {},
                                {},
                                {},
                                Modifier.padding(16.dp),
                            )
                        }
                    },
                    isLoading = state.loadingState == LoadingState.LOADING,
                    loadingContent = { CircularProgressIndicator() },
                ) {
                    // Remembered here so the scroll position survives recomposition, and shared by
                    // the list and both paging hooks below.
                    val listState = rememberLazyListState()
                    // Captured for MediaOpener, which needs a Context to open media.
                    val context = LocalContext.current
                    // Copied into a local val because a delegated var cannot be smart-cast; the
                    // dialog's lambdas then use a non-null group.
                    val group = groupToMute
                    if (group != null) {
                        // Confirming clears groupToMute before sending the mute intent, so the
                        // dialog closes whatever the view model does with it.
                        TruthDialog.MuteGroupDialog(
                            onDismiss = { groupToMute = null },
                            onConfirm = {
                                groupToMute = null
                                onMuteGroupClicked(GroupIntent.Mute(group.id, group.displayName))
                            },
                        )
                    }

                    // Filled by the list's message callback and cleared by the dialog's dismiss;
                    // the pair is passed unchanged as the dialog's message.
                    var sheet: Pair<String, String>? by remember { mutableStateOf(null) }
                    TruthDialogs.MessageDialog(
                        onDismiss = { sheet = null },
                        message = sheet,
                    )

                    val status = state.statusDetail
                    if (status != null) {
                        // Arguments are positional, so their order must match TruthDetailsList's
                        // parameters; the screen passes ancestors, the focused status, descendants
                        // and their loading state, then the shared callbacks.
                        TruthDetailsList(
                            state.ancestorList,
                            status,
                            state.descendantList,
                            state.descendantsLoadingState,
                            paddingValues,
                            state.userRelationships,
                            listState,
                            state.currentSort,
                            state.statusId,
                            { statusId, media, index, adContext ->
                                MediaOpener.openMedia(context, navHandler, statusId, media, index, adContext)
                            },
                            isLargeScreen(),
                            { message -> sheet = message },
                            onMuteConversationIntent,
                            onReplyIntent,
                            onLikeIntent,
                            onBookmarkIntent,
                            onUpvoteIntent,
                            onDownvoteIntent,
                            onAdClickedIntent,
                            onFollowUserIntent,
                            onVisibleItemsChanged,
                            onVotePoll,
                            onVideoAdImpression,
                            onShowAdExpiredBannerError,
                            verticalArrangement = Arrangement.spacedBy(0.dp),
                            showHeader = false,
                            contentBottomPadding = LocalBottomNavHeight.current,
                            onValidateStatusBeforeOverflow = onValidateStatusBeforeOverflow,
                        )

                        // Both hooks watch listState: reaching the top asks for earlier ancestors
                        // and reaching the bottom asks for more descendants.
                        listState.OnTopReached(2) { getAncestorsPrev() }
                        OnBottomReached(listState, 3) { getDescendantsNext() }
                    }
                }
            }
        }
    }

    /**
     * The screen's top bar. It keeps its own replies-info dialog flag, hides every action while
     * status is null, and passes status.reblog (when the status is a repost) to both action
     * callbacks.
     */
    @Composable
    fun TruthDetailTopAppBar(
        status: TruthStatusUiState?,
        onMoreActionClick: (TruthStatusUiState) -> Unit,
        onEditHistoryClick: (TruthStatusUiState) -> Unit,
        subtitle: String? = null,
        showGroupInfo: Boolean = false,
    ) {
        // Local to the bar: tapping the replies count sets it, and dismissing the dialog clears
        // it.
        var showRepliesInfo by remember { mutableStateOf(false) }
        val navHandler = LocalNavHandler.current

        if (showRepliesInfo) {
            TruthDialog.RepliesCountDialog(dismissDialog = { showRepliesInfo = false })
        }

        TruthTopAppBar(
            navigationIconSlot = { BackButton() },
            titleSlot = { Column {
                // The title is always shown; the two captions below it are switched by subtitle.
                Text(
                    text = stringResource(R.string.truth_details),
                    color = themedColor(Neutral.darkest, Neutral.lightest),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleText,
                )
                // At most one caption shows: the replies count when a status exists and subtitle
                // is null or blank, otherwise the subtitle; with no status and no subtitle,
                // neither shows.
                AnimatedVisibility(visible = status != null && subtitle.isNullOrBlank()) {
                    // Falls back to 0 because AnimatedVisibility keeps drawing this content
                    // through its exit animation, when status may already be null.
                    val repliesCount = status?.repliesCount() ?: 0
                    Text(
                        text = pluralStringResource(R.plurals.replies_count, repliesCount, repliesCount),
                        modifier = Modifier.clickable { showRepliesInfo = true },
                        color = MaterialTheme.colors.secondaryText,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.caption,
                    )
                }
                // subtitle ?: "" below keeps the text non-null while this fades out after subtitle
                // turns null.
                AnimatedVisibility(visible = !subtitle.isNullOrBlank()) {
                    Text(
                        text = subtitle ?: "",
                        color = MaterialTheme.colors.secondaryText,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.caption,
                    )
                }
            } },
            actionsSlot = {
                if (status != null) {
                    // The group icon, the edit-history icon and the overflow button sit in one
                    // row, separated by 8dp spacers.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        AnimatedVisibility(visible = showGroupInfo) {
                            val interactionSource = remember { MutableInteractionSource() }
                            // Clickable with no ripple; press feedback comes only from
                            // scaleOnPress reading the same interaction source.
                            Icon(
                                painter = painterResource(R.drawable.ic_group_visibility),
                                contentDescription = null,
                                modifier = Modifier
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = null,
                                        // (the group-visibility sheet has no route in this version)
                                        onClick = {},
                                    )
                                    .scaleOnPress(interactionSource)
                                    .size(24.dp),
                                tint = themedColor(GrayPalette.Gray700, GrayPalette.Gray200),
                            )
                        }

                        // The edit-history icon only appears when this status has an editedAt
                        // value.
                        if (status.truthStatus.editedAt != null) {
                            Spacer(Modifier.width(8.dp))
                            // Each icon keeps its own remembered interaction source, so pressing
                            // one does not scale the other.
                            val interactionSource = remember { MutableInteractionSource() }
                            Icon(
                                painter = painterResource(R.drawable.ic_edit_history),
                                contentDescription = stringResource(R.string.edit_history),
                                modifier = Modifier
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = null,
                                        onClick = {
                                            // Act on the original status when this one is a repost
                                            val target = if (status.truthStatus.reblog != null) status.reblog else status
                                            if (target != null) {
                                                // Nothing happens when truthStatus.reblog is set but
                                                // status.reblog is null, because target is then
                                                // null.
                                                onEditHistoryClick(target)
                                            }
                                        },
                                    )
                                    .scaleOnPress(interactionSource)
                                    .size(24.dp),
                                tint = themedColor(GrayPalette.Gray700, GrayPalette.Gray200),
                            )
                        }

                        // The overflow button is always shown while a status exists, unlike the
                        // two icons before it.
                        Spacer(Modifier.width(8.dp))
                        // Chooses its target the same way as the edit-history icon, so the
                        // overflow acts on the original when the status is a repost.
                        MoreActionsButton(
                            onClick = {
                                val target = if (status.truthStatus.reblog != null) status.reblog else status
                                if (target != null) {
                                    onMoreActionClick(target)
                                }
                            },
                            tint = themedColor(GrayPalette.Gray700, GrayPalette.Gray200),
                        )
                    }
                }
            },
            titleColor = MaterialTheme.colors.surface,
            hasDivider = false,
            contentPadding = WindowInsets.statusBars.only(WindowInsetsSides.Top).asPaddingValues(),
        )
    }
}
