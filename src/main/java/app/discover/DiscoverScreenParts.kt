package app.discover

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat.model.AdContext
import app.dialog.TruthDialog
import app.feed.items.TruthStatusState
import app.navhost.NavHandler
import app.navigation.routes.CylaVioDestination
import app.navigation.routes.GroupsGraph
import app.navigation.routes.DravatiaMenuSheet
import app.navigation.routes.HashtagRoute
import app.navigation.routes.MediaViewerRoute
import app.navigation.routes.TruthDetailsDestination
import app.navigation.routes.UserProfileScreen
import app.resources.R
import app.timeline.feeds.TruthStatusRow
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.CarouselSuggestionProfile
import com.torletor.core.data.models.HashtagResponse
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.timeline.intent.TruthIntent
import locals.LocalNavHandler

// The parts DiscoverScreen lays out that exist nowhere else: the trending content.

/** A dialog of a (title, message) pair of string resources; none while [message] is null. */
@Composable
internal fun TruthDialog.genericFromResourcePair(onDismiss: () -> Unit, message: Pair<*, *>?) {
    message ?: return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
        title = { Text(stringResource(message.first as Int)) },
        text = { Text(stringResource(message.second as Int)) },
    )
}

/** Opens a status's media in the media viewer. */
internal fun openMedia(context: Context, navHandler: NavHandler, statusId: String, media: List<MediaAttachment>, index: Int, adContext: AdContext?) {
    navHandler.navigate(MediaViewerRoute.MediaViewerByStatusRoute(statusId = statusId, focusedMediaId = media.getOrNull(index)?.id), null)
}

/**
 * The trending content: the trending hashtags, the suggested profiles and groups and the trending
 * truths, each section as it loads; a failed load of the truths offers a retry.
 */
@Composable
internal fun renderDiscoverTimeline(
    state: DiscoverTrendingUiState,
    paddingValues: PaddingValues,
    listState: LazyListState,
    timelineFlag: Boolean,
    adScopeKey: String,
    source: String,
    onReload: (Boolean) -> Unit,
    onLoadMore: () -> Unit,
    onShowDialog: (Pair<Int, Int>?) -> Unit,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onReplyIntent: (TruthIntent.Reply) -> Unit,
    onLikeIntent: (TruthIntent.Like) -> Unit,
    onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
    onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
    onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
    onVotePoll: (TruthIntent.VotePoll) -> Unit,
    onMuteConversationIntent: (TruthIntent.MuteConversation) -> Unit,
    onNotInterestedInThisItemIntent: (TruthIntent.NotInterestedInThisItem) -> Unit,
    onAdClickedIntent: (TruthIntent.AdClicked) -> Unit,
    onFollowUserIntent: (TruthIntent.Follow) -> Unit,
    onVisibleItemsChanged: (TruthIntent.VisibleItemsChanged) -> Unit,
    onJoinGroup: (String) -> Unit,
    onLeaveGroup: (String) -> Unit,
    header: (@Composable () -> Unit)?,
) {
    val navHandler = LocalNavHandler.current
    val truths = state.truthStatuses.filterIsInstance<TruthStatusState>()
    // The next page of trending truths once the last one shows.
    LaunchedEffect(listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index, truths.size) {
        val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@LaunchedEffect
        if (truths.isNotEmpty() && last >= listState.layoutInfo.totalItemsCount - 1) onLoadMore()
    }
    LazyColumn(Modifier.fillMaxSize().testTag("discover_timeline"), state = listState, contentPadding = paddingValues) {
        header?.let { item { it() } }
        if (state.hashTags.isNotEmpty()) {
            sectionTitle(R.string.discover_trending_hashtags)
            items(state.hashTags, key = { "tag_" + it.name }) { tag ->
                hashtagRow(tag) { navHandler.navigate(HashtagRoute.HashtagInstance(tag.name), null) }
            }
        }
        if (state.profiles.isNotEmpty()) {
            item(key = "profiles_title") {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.suggested_profiles_title), style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.weight(1f).padding(start = 16.dp, top = 16.dp, bottom = 4.dp))
                    TextButton(onClick = { navHandler.navigate(CylaVioDestination.CylaVioRoute, null) }, modifier = Modifier.testTag("see_all_profiles")) {
                        Text(stringResource(R.string.discover_see_all))
                    }
                }
            }
            items(state.profiles, key = { "profile_" + it.id }) { profile ->
                profileRow(profile) { navHandler.navigate(UserProfileScreen.UserProfileRoute(profile.acct), null) }
            }
        }
        if (state.groups.isNotEmpty()) {
            sectionTitle(R.string.discover_suggested_groups)
            items(state.groups, key = { "group_" + it.id }) { group -> groupRow(group) { navHandler.navigate(GroupsGraph.GroupProfile.GroupProfileRoute(group.groupId), null) } }
        }
        sectionTitle(R.string.discover_trending_truths)
        when {
            truths.isEmpty() && state.truthStatusesLoadingState == LoadingState.FAILED -> item(key = "truths_failed") {
                TextButton(onClick = { onReload(false) }, modifier = Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.discover_load_failed_retry))
                }
            }
            truths.isEmpty() && state.truthStatusesLoadingState == LoadingState.SUCCEEDED -> item(key = "truths_empty") {
                Text(stringResource(R.string.discover_no_content), Modifier.padding(16.dp))
            }
            truths.isEmpty() -> item(key = "truths_loading") {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
            else -> truthItems(truths, navHandler, onLikeIntent, onReplyIntent, onBookmarkIntent)
        }
    }
}

private fun LazyListScope.sectionTitle(title: Int) {
    item(key = "title_$title") {
        Text(stringResource(title), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp))
    }
}

private fun LazyListScope.truthItems(
    truths: List<TruthStatusState>,
    navHandler: NavHandler,
    onLikeIntent: (TruthIntent.Like) -> Unit,
    onReplyIntent: (TruthIntent.Reply) -> Unit,
    onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
) {
    items(truths, key = { "truth_" + it.tag }) { truth ->
        TruthStatusRow(
            truth,
            { navHandler.navigate(TruthDetailsDestination.TruthDetailsRoute(it.id), null) },
            onLikeIntent,
            onReplyIntent,
            onBookmarkIntent,
            { navHandler.navigate(DravatiaMenuSheet.DravatiaMenuSheetRoute(it.id), null) },
        )
        HorizontalDivider()
    }
}

@Composable
private fun hashtagRow(tag: HashtagResponse, onClick: () -> Unit) {
    Text(
        "#" + tag.name,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
    )
}

@Composable
private fun profileRow(profile: CarouselSuggestionProfile, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(profile.displayName, fontWeight = FontWeight.SemiBold)
        Text("@" + profile.acct, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
private fun groupRow(group: TruthGroup, onClick: () -> Unit) {
    Text(
        group.displayName,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
