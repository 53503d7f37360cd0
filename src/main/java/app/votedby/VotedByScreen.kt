/*
 * Shows the accounts that reacted to a status, with two reaction-count rows above them and a note
 * about the status author below. Route collects the view model's state and passes it, with three
 * callbacks, to the stateless Screen. Screen derives refreshing, loading, failure and empty flags
 * from that state. UiStateOrContent then chooses between the error, loading, empty and list slots.
 * Pull-to-refresh and the retry button both call onReload, with true and false respectively.
 * Reaching the list bottom calls onLoadMore, and each follow button calls onFollow. The current
 * user's id hides the follow button on their own row and hides the author note when they wrote the
 * status.
 */
package app.votedby

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.account.AccountRow
import app.extension.isFailed
import app.extension.isLoading
import app.extension.isRefreshing
import app.ui.account.followButton
import app.icons.ReactionIcon
import app.lazy.StandardGenericError
import app.ui.locals.LocalCurrentUser
import locals.LocalNavHandler
import scrollbar.verticalScrollbar as applyPagination
import screens.BaseScreen
import app.navigation.routes.UserProfileScreen
import paging.OnBottomReached
import app.support2.LocalIsLoading as LocalMainUserLoadingWrapper
import app.theme2.themedColor
import app.theme2.GrayPalette
import app.theme2.OverlayPalette
import app.theme2.StatusPalette
import app.theme2.smallTextStyle
import app.ui.basic.LoadingView
import app.ui.basic.primaryEmptyState
import app.ui.scaffold.TorleTorScaffold as Scaffold
import com.torletor.app.features.discover.StateContent as UiStateOrContent
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.TopAppBarWithSubtitle as TruthTopAppBarWithSubtitle

/**
 * Route is the only member that touches the view model, so Screen can be driven by any hand-built
 * VotedByScreenUiState.
 */
object VotedByScreen : BaseScreen() {
    /**
     * The default hiltViewModel() gives a view model scoped to the nearest ViewModelStoreOwner, so
     * it survives recomposition and configuration changes.
     */
    @Composable
    fun Route(viewModel: VotedByViewModel = hiltViewModel()) {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. The
        // by delegate reads the latest value, so each new state recomposes Screen.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // refresh must accept a Boolean, and follow must accept a Boolean and a String, to match
        // the callback types below.
        Screen(
            uiState = uiState,
            onReload = viewModel::refresh,
            onLoadMore = viewModel::loadNext,
            onFollow = viewModel::follow,
        )
    }

    /**
     * onReload receives true from pull-to-refresh and false from retry. onFollow receives the
     * requested follow state and the target user id.
     */
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun Screen(
        uiState: VotedByScreenUiState,
        onReload: (Boolean) -> Unit,
        onLoadMore: () -> Unit,
        onFollow: (Boolean, String) -> Unit,
    ) {
        // Composition locals can only be read in composable scope and the row onClick lambda is
        // not composable, so the handler is read once here and captured.
        val navHandler = LocalNavHandler.current
        // When no user is signed in this is null. If userId is a non-null String, every row then
        // shows a follow button and the author note appears whenever an author is known.
        val mainUserId: String? = LocalCurrentUser.current?.userId
        // The top bar subtitle is null while profilesCount is null. Otherwise count is both the
        // plural quantity and the format argument, so in English 1 selects the "one" form and 5
        // the "other" form.
        Scaffold(
            topBar = {
                val topBarTitle = stringResource(R.string.you)
                val topBarSubtitle =
                    uiState.profilesCount?.let { count ->
                        pluralStringResource(
                            R.plurals.profiles_count,
                            count,
                            count.toString(),
                        )
                    }

                TruthTopAppBarWithSubtitle(
                    topBarTitle,
                    topBarSubtitle,
                    showDivider = false,
                )
            },
            bottomBar = {},
        ) { paddingValues ->
            val listState = rememberLazyListState()
            // The pull indicator spins while either the reactions load or the accounts load is
            // refreshing.
            val isRefreshing =
                uiState.statusReactionsLoadingState.isRefreshing() ||
                        uiState.accountsReactedToStatusLoadingState.isRefreshing()
            // This flag is true if either load is in progress. It is shared with descendants
            // through a composition local rather than passed as a parameter.
            val isLoading =
                uiState.statusReactionsLoadingState.isLoading() ||
                        uiState.accountsReactedToStatusLoadingState.isLoading()
            // Only the accounts load state decides the error slot. A failed reactions load alone
            // leaves the list showing, just without reaction rows if statusReactions is null.
            val isAnyPartFailed = uiState.accountsReactedToStatusLoadingState.isFailed()
            // isEmpty is true whenever the account list is empty, whatever the reaction data
            // holds.
            val isAllEmpty = uiState.accounts.isEmpty()
            // remember keyed on onReload keeps the refresh lambda's identity stable across
            // recompositions until onReload itself changes.
            BoxWithRefresh(
                refreshing = isRefreshing,
                onRefresh = remember(onReload) { { onReload(true) } },
                contentPadding = paddingValues,
            ) {
                // Everything composed inside, including UiStateOrContent and its slots, can read
                // isLoading as LocalMainUserLoadingWrapper. UiStateOrContent receives no loading
                // flag as a parameter.
                CompositionLocalProvider(
                    LocalMainUserLoadingWrapper provides isLoading
                ) {
                    // The trailing lambda is the content slot, holding the list and the
                    // bottom-reached hook.
                    UiStateOrContent(
                        isError = isAnyPartFailed,
                        isEmpty = isAllEmpty,
                        errorContent = {
                            StandardGenericError(
                                modifier = Modifier
                                    .padding(paddingValues)
                                    .padding(horizontal = 24.dp),
                                onRetry = remember(
                                    onReload
                                ) {
                                    {
                                        // Retry passes false where pull-to-refresh passes true, so
                                        // the view model can tell the two triggers apart.
                                        onReload(
                                            false
                                        )
                                    }
                                },
                            )
                        },
                        loadingContent = {
                            LoadingView(
                                stringResource(R.string.loading),
                                Modifier
                                    .fillMaxWidth()
                                    .padding(paddingValues)
                                    .padding(horizontal = 24.dp),
                            )
                        },
                        emptyContent = {
                            primaryEmptyState(
                                modifier = Modifier.padding(paddingValues),
                                title = stringResource(R.string.group_no_moderators_title),
                                message = stringResource(R.string.group_error_description_failed_to_load),
                            )
                        },
                    ) {
                        // The same listState drives the list, applyPagination and OnBottomReached,
                        // so all three observe one scroll position.
                        LazyColumn(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .applyPagination(listState),
                            state = listState,
                            contentPadding = paddingValues,
                            verticalArrangement = Arrangement.Top,
                        ) {
                            // The null check smart-casts statusReactions for the member accesses
                            // below, which compiles only because it is a stable val.
                            if (uiState.statusReactions != null) {
                                item {
                                    // A null upvotesCount is shown as 0 while its history is still
                                    // passed through.
                                    ReactionRow(
                                        quantityStringId = R.plurals.share_popper,
                                        icon = ReactionIcon,
                                        reactionIconContentDescription = stringResource(R.string.share_like_comment),
                                        reactionIconTint = OverlayPalette.primary,
                                        statusReactionCount = uiState.statusReactions.upvotesCount ?: 0,
                                        statusReactionsHistory = uiState.statusReactions.upvotesHistory,
                                        containerModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                    )
                                }
                                // This row mirrors the upvote row but uses the downvote count and
                                // history, again with null shown as 0.
                                item {
                                    ReactionRow(
                                        quantityStringId = R.plurals.ic_heart,
                                        icon = ReactionIcon,
                                        reactionIconContentDescription = stringResource(R.string.share_heart_status),
                                        reactionIconTint = themedColor(StatusPalette.warning, StatusPalette.error),
                                        statusReactionCount = uiState.statusReactions.downvotesCount ?: 0,
                                        statusReactionsHistory = uiState.statusReactions.downvotesHistory,
                                        containerModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                        // the shared reaction icon is shown upside down for this row
                                        reactionIconDrawableModifier = Modifier.scale(scaleX = 1f, scaleY = -1f),
                                    )
                                }
                                // The divider is emitted only with the reaction rows, so it never
                                // sits alone above the accounts.
                                item { Divider() }
                            }

                            // Items have no key, so each slot is position-based. remember(user)
                            // recomputes the derived values only when the user at that position
                            // stops being equal. For example, a blank display name with acct "ann"
                            // shows "@ann" as both name and handle.
                            items(uiState.accounts) { user ->
                                val displayName =
                                    remember(user) { user.getDisplayName().ifBlank { "@${user.acct}" } }
                                val acct = remember(user) { "@${user.acct}" }
                                val isVerified = remember(user) { user.verified == true }
                                val isPremium = remember(user) { user.premium == true }
                                val avatarStatic = remember(user) { user.avatarStatic }
                                // A missing relationship counts as neither following nor followed
                                // by.
                                val userRelationship = uiState.userRelationships[user.userId]
                                // Navigation uses acct rather than userId to build the profile
                                // route.
                                AccountRow(
                                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                                    avatarModel = avatarStatic,
                                    displayName = displayName,
                                    acct = acct,
                                    onClick = {
                                        navHandler.navigateTo(
                                            UserProfileScreen.UserProfileRoute(user.acct),
                                            null,
                                        )
                                    },
                                    verified = isVerified,
                                    hasState = isPremium,
                                    trailingContent = {
                                        val iconTint =
                                            if (!isSystemInDarkTheme()) {
                                                // In light theme the badge uses onSurface. In dark
                                                // theme it uses the content colour paired with the
                                                // background.
                                                MaterialTheme.colors.onSurface
                                            } else {
                                                contentColorFor(MaterialTheme.colors.background)
                                            }
                                        // badge shown when this account follows the current user
                                        if (userRelationship != null && userRelationship.followedBy) {
                                            // A Material Icon without an explicit tint takes
                                            // LocalContentColor, so providing it here colours the
                                            // badge.
                                            CompositionLocalProvider(LocalContentColor provides iconTint) {
                                                // Modifier.align(Alignment.CenterVertically) only
                                                // resolves in RowScope, so trailingContent is
                                                // composed inside a row.
                                                Icon(
                                                    painter = painterResource(R.drawable.ic_followed_you),
                                                    contentDescription = null,
                                                    modifier = Modifier.align(Alignment.CenterVertically),
                                                )
                                            }
                                        }
                                        if (user.userId != mainUserId) {
                                            // The button's Boolean is negated before reaching
                                            // onFollow, so true from followButton becomes
                                            // onFollow(false, user.userId).
                                            followButton(
                                                onFollow = { isFollowing ->
                                                    onFollow(
                                                        !isFollowing,
                                                        user.userId,
                                                    )
                                                },
                                                isFollowed = userRelationship != null && userRelationship.following,
                                                modifier = Modifier.align(Alignment.CenterVertically),
                                            )
                                        }
                                    },
                                )
                            }

                            // The note needs at least one account, a known author, and an author
                            // other than the current user. The author check smart-casts
                            // statusAuthor for the item below.
                            if (uiState.accounts.isNotEmpty() &&
                                uiState.statusAuthor != null &&
                                uiState.statusAuthor.userId != mainUserId
                            ) {
                                item {
                                    // The author's acct is prefixed with "@" before being
                                    // formatted into the string.
                                    Text(
                                        stringResource(
                                            R.string.follow_left_to_follow_right,
                                            "@${uiState.statusAuthor.acct}",
                                        ),
                                        modifier = Modifier.padding(horizontal = 36.dp, vertical = 12.dp),
                                        style = MaterialTheme.typography.smallTextStyle,
                                        color = themedColor(GrayPalette.gray200, GrayPalette.gray300),
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            }
                        }
                        // The hook receives the shared listState and the constant 3 and calls
                        // onLoadMore. It is composed in the content slot next to the list, not
                        // inside it.
                        OnBottomReached(listState, 3, loadMore = onLoadMore)
                    }
                }
            }
        }
    }
}
