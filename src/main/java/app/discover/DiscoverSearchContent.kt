/*
 * Renders the discover search screen as a horizontal pager whose pages are picked by position from
 * a tab list and filled with the matching profiles, truths, groups or hashtags tab. The top-level
 * composable owns one remembered message slot, a nullable Pair, that the truths tab can fill. On
 * every composition that slot is handed, with a clearing callback, to
 * TruthDialog.genericFromResourcePair. Small private helpers read and write the slot, so every
 * change to it passes through writeMessage. Reload, load-more and scroll-to-top callbacks are
 * wrapped with each page's tab type before they reach the tab, so the caller supplies one shared
 * set of handlers that tell the tabs apart by type.
 */
package app.discover

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.torletor.app.features.discover.tabs.DiscoverSearchTabType
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import app.discover2.DiscoverSearchTabsSectionItem
import app.discover2.DiscoverSearchProfilesTab
import app.discover2.DiscoverSearchGroupsTab
import app.discover2.hashtagsTab as DiscoverSearchHashTagsTab
import app.discover2.TruthsTab as DiscoverSearchTruthsTab
import app.dialog.TruthDialog
import app.chat.model.AdContext
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.timeline.intent.TruthIntent
import locals.LocalDrawerState
import app.chat.model.Identified

/**
 * Resets the shared message slot to null and serves as the body of the remembered clear callback
 * handed to the dialog.
 */
private fun clearMessageState(messageState: MutableState<Pair<*, *>?>) {
    writeMessage(messageState, null)
}
/**
 * Builds the screen from state the caller owns: the pager state, the four list states and every
 * event handler come from outside, and only the message slot is created here. Because each
 * LazyListState is passed in rather than created per page, a tab's scroll position lives in the
 * caller's objects.
 */
@Composable
fun DiscoverSearchContent(uiState: DiscoverSearchUiState, tabs: List<DiscoverSearchTabsSectionItem>, pagerState: PagerState, truthsListState: LazyListState, hashTagsListState: LazyListState, profilesListState: LazyListState, groupsListState: LazyListState, paddingValues: PaddingValues, searchTruths: List<Identified>, onReload: (Boolean, DiscoverSearchTabType) -> Unit, onLoadMore: (DiscoverSearchTabType) -> Unit, onScrolledToTop: (DiscoverSearchTabType) -> Unit, onReplyIntent: (TruthIntent.Reply) -> Unit, onLikeIntent: (TruthIntent.Like) -> Unit, onBookmarkIntent: (TruthIntent.Bookmark) -> Unit, onUpvoteIntent: (TruthIntent.Upvote) -> Unit, onDownvoteIntent: (TruthIntent.Downvote) -> Unit, onVotePoll: (TruthIntent.VotePoll) -> Unit, onMuteConversationIntent: (TruthIntent.MuteConversation) -> Unit, onNotInterestedInThisItemIntent: (TruthIntent.NotInterestedInThisItem) -> Unit, onAdClickedIntent: (TruthIntent.AdClicked) -> Unit, onFollowUserIntent: (TruthIntent.Follow) -> Unit, onVisibleItemsChanged: (TruthIntent.VisibleItemsChanged) -> Unit, onImageClicked: (String, List<MediaAttachment>, Int, AdContext?) -> Unit, onHashtagClick: (String) -> Unit, onFollowClick: (Boolean, String) -> Unit, onAccountClick: (String) -> Unit, onGroupClick: (String) -> Unit, onJoinGroup: (String) -> Unit, onLeaveGroup: (String) -> Unit, onCancelMembershipRequest: (TruthGroup) -> Unit, onManageGroup: (TruthGroup) -> Unit, onBackAction: () -> Unit, onVideoAdImpression: (AdContext, String) -> Unit, onShowAdExpiredBannerError: () -> Unit, onJoinGroupIntent: (String) -> Unit, onLeaveGroupIntent: (String) -> Unit) {
    // Remembered so the same MutableState survives recompositions. Writes to it recompose this
    // function because getMessage reads its value below.
    val messageState = remember {
        mutableStateOf<Pair<*, *>?>(null)
    }
    // Remembered without keys, so the clear lambda is created once and keeps a stable identity
    // across recompositions. It captures the remembered messageState, which also stays the same.
    val clear = remember {
        {
            clearMessageState(messageState)
        }
    }
    // Reading the value here subscribes this composable to the slot. When the truths tab stores a
    // Pair, this runs again with the new message, and after clear runs it reads null.
    val message = getMessage(messageState)
    TruthDialog.genericFromResourcePair(clear, message)
    // Back presses go to onBackAction only while the drawer from LocalDrawerState is not open.
    // While the drawer is open the handler is disabled, and this code does not take the back
    // press.
    BackHandler(!LocalDrawerState.current.isOpen, onBack = onBackAction)
    // The pager lambda receives the page index, and the page content is resolved from that index.
    HorizontalPager(pagerState, verticalAlignment = androidx.compose.ui.Alignment.Top) { it: Int ->
        pagerTabContent(tabs, uiState, searchTruths, truthsListState, paddingValues, onReload, onLoadMore, onScrolledToTop, onReplyIntent, onLikeIntent, onBookmarkIntent, onUpvoteIntent, onDownvoteIntent, onVotePoll, onMuteConversationIntent, onNotInterestedInThisItemIntent, onAdClickedIntent, onFollowUserIntent, onVisibleItemsChanged, onImageClicked, onVideoAdImpression, onShowAdExpiredBannerError, onJoinGroupIntent, onLeaveGroupIntent, hashTagsListState, onHashtagClick, profilesListState, onFollowClick, onAccountClick, groupsListState, onGroupClick, onJoinGroup, onLeaveGroup, onCancelMembershipRequest, onManageGroup, messageState, this, it)
    }
}
/**
 * Reads the current message, or null when the slot is empty.
 */
private fun getMessage(messageState: MutableState<Pair<*, *>?>): Pair<*, *>? {
    return messageState.value
}
/**
 * The single place that assigns the slot, shared by both the clear and the apply paths.
 */
private fun writeMessage(messageState: MutableState<Pair<*, *>?>, message: Pair<*, *>?) {
    messageState.value = message
}
/**
 * Non-null variant of writeMessage used by the truths tab's onMessage callback. Its parameter type
 * keeps that path from clearing the slot.
 */
private fun applyMessage(messageState: MutableState<Pair<*, *>?>, message: Pair<*, *>) {
    writeMessage(messageState, message)
}
/**
 * Chooses what one pager page shows. The index is matched against tabs by position, so the pager's
 * page order and the tab list's order must agree. For example, with four tabs, page 2 shows the
 * type of tabs[2].
 */
@Composable
private fun pagerTabContent(tabs: List<DiscoverSearchTabsSectionItem>, uiState: DiscoverSearchUiState, searchTruths: List<Identified>, truthsListState: LazyListState, paddingValues: PaddingValues, onReload: (Boolean, DiscoverSearchTabType) -> Unit, onLoadMore: (DiscoverSearchTabType) -> Unit, onScrolledToTop: (DiscoverSearchTabType) -> Unit, onReplyIntent: (TruthIntent.Reply) -> Unit, onLikeIntent: (TruthIntent.Like) -> Unit, onBookmarkIntent: (TruthIntent.Bookmark) -> Unit, onUpvoteIntent: (TruthIntent.Upvote) -> Unit, onDownvoteIntent: (TruthIntent.Downvote) -> Unit, onVotePoll: (TruthIntent.VotePoll) -> Unit, onMuteConversationIntent: (TruthIntent.MuteConversation) -> Unit, onNotInterestedInThisItemIntent: (TruthIntent.NotInterestedInThisItem) -> Unit, onAdClickedIntent: (TruthIntent.AdClicked) -> Unit, onFollowUserIntent: (TruthIntent.Follow) -> Unit, onVisibleItemsChanged: (TruthIntent.VisibleItemsChanged) -> Unit, onImageClicked: (String, List<MediaAttachment>, Int, AdContext?) -> Unit, onVideoAdImpression: (AdContext, String) -> Unit, onShowAdExpiredBannerError: () -> Unit, onJoinGroupIntent: (String) -> Unit, onLeaveGroupIntent: (String) -> Unit, hashTagsListState: LazyListState, onHashtagClick: (String) -> Unit, profilesListState: LazyListState, onFollowClick: (Boolean, String) -> Unit, onAccountClick: (String) -> Unit, groupsListState: LazyListState, onGroupClick: (String) -> Unit, onJoinGroup: (String) -> Unit, onLeaveGroup: (String) -> Unit, onCancelMembershipRequest: (TruthGroup) -> Unit, onManageGroup: (TruthGroup) -> Unit, messageState: MutableState<Pair<*, *>?>, composeContent: PagerScope, it: Int) {
    // Pages whose index is at or past tabs.size render nothing instead of failing in tabs.get.
    // When tabs is empty, this applies to every page.
    if (it < tabs.size) {
        val type = tabs.get(it).discoverSearchTabType
        // Each branch hands its tab its own slice of uiState and its own list state, and builds
        // the same three type-bound wrappers.
        when (type) {
            DiscoverSearchTabType.PROFILES -> {
                val profilesTab = uiState.profilesTabState
                // Binds the tab type into onReload so the tab reports only the refresh flag. For
                // example, refresh=true here calls onReload(true, PROFILES). It is keyed on the
                // callback and the type, so a new lambda is made only when either changes.
                val onToggle = remember(onReload, type) {
                    { refresh: Boolean ->
                        onReload(refresh, type)
                    }
                }
                // Forwards to onLoadMore with this tab's type. The keyed remember keeps its
                // identity stable between recompositions.
                val onClose = remember(onLoadMore, type) {
                    {
                        onLoadMore(type)
                    }
                }
                // Tells onScrolledToTop which tab reached the top.
                val onScroll = remember(onScrolledToTop, type) {
                    {
                        onScrolledToTop(type)
                    }
                }
                DiscoverSearchProfilesTab(profilesTab, profilesListState, paddingValues, onToggle, onClose, onScroll, onFollowClick, onAccountClick)
            }
            DiscoverSearchTabType.TRUTHS -> {
                val truthsTab = uiState.truthsTabState
                val onToggle2 = remember(onReload, type) {
                    { refresh: Boolean ->
                        onReload(refresh, type)
                    }
                }
                val onClose2 = remember(onLoadMore, type) {
                    {
                        onLoadMore(type)
                    }
                }
                val onScroll = remember(onScrolledToTop, type) {
                    {
                        onScrolledToTop(type)
                    }
                }
                // Only the truths tab gets a message callback, so only it can fill the dialog
                // slot. With no keys, the lambda from the first composition keeps the messageState
                // captured then; this stays correct because the parent remembers that same state.
                val onMessage = remember {
                    { message: Pair<*, *> ->
                        applyMessage(messageState, message)
                    }
                }
                // Unlike the other tabs, this one also receives searchTruths and the full set of
                // TruthIntent handlers, and it gets onMessage instead of direct access to the
                // slot.
                DiscoverSearchTruthsTab(truthsTab, searchTruths, truthsListState, paddingValues, onToggle2, onClose2, onScroll, onReplyIntent, onLikeIntent, onBookmarkIntent, onUpvoteIntent, onDownvoteIntent, onVotePoll, onMuteConversationIntent, onNotInterestedInThisItemIntent, onAdClickedIntent, onFollowUserIntent, onVisibleItemsChanged, onImageClicked, onMessage, onVideoAdImpression, onShowAdExpiredBannerError, onJoinGroupIntent, onLeaveGroupIntent)
            }
            DiscoverSearchTabType.GROUPS -> {
                val groupsTab = uiState.groupsTabState
                val onToggle3 = remember(onReload, type) {
                    { refresh: Boolean ->
                        onReload(refresh, type)
                    }
                }
                val onClose3 = remember(onLoadMore, type) {
                    {
                        onLoadMore(type)
                    }
                }
                val onScroll3 = remember(onScrolledToTop, type) {
                    {
                        onScrolledToTop(type)
                    }
                }
                // The groups tab gets its join, leave, cancel-request and manage handlers straight
                // from the caller, with no type binding.
                DiscoverSearchGroupsTab(groupsTab, groupsListState, paddingValues, onToggle3, onClose3, onScroll3, onGroupClick, onJoinGroup, onLeaveGroup, onCancelMembershipRequest, onManageGroup)
            }
            DiscoverSearchTabType.HASHTAGS -> {
                val hashTagsTab = uiState.hashTagsTabState
                val onToggle4 = remember(onReload, type) {
                    { refresh: Boolean ->
                        onReload(refresh, type)
                    }
                }
                val onClose4 = remember(onLoadMore, type) {
                    {
                        onLoadMore(type)
                    }
                }
                val onScroll4 = remember(onScrolledToTop, type) {
                    {
                        onScrolledToTop(type)
                    }
                }
                // Beyond the shared reload, load-more and scroll-to-top wrappers, the hashtags tab
                // receives only onHashtagClick.
                DiscoverSearchHashTagsTab(hashTagsTab, hashTagsListState, paddingValues, onToggle4, onClose4, onScroll4, onHashtagClick)
            }
        }
    }
}
