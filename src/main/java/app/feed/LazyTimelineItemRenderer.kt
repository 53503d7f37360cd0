/*
 * Renders one row of a lazy timeline list by wrapping a TimelineItemRenderer in an animated Box. A
 * single instance holds the whole feed list plus every callback and setting, and renderItem is
 * called with a LazyItemScope and an index for each row. For that row it reads the item, takes the
 * nav handler from ActionKeys.navHandler at composition time, keeps an AdContext across
 * recompositions, and exposes a per-row flag and the index as CompositionLocals before calling
 * TimelineItemRenderer.render.
 */
package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chat.model.AdContext
import app.video.player.VideoPlayerManager
import android.content.Context
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.ui.timeline.presentation.TimelineType
import app.chat.model.Identified
import app.navigation.ActionKeys
import com.torletor.core.data.models.groups.GroupRelationship

/**
 * items is indexed by the list position, while ids is a separate list that reaches the renderer as
 * the item identifier list. flags is looked up by that same position.
 */
internal class LazyTimelineItemRenderer(
    private val items: List<FeedPresentation>,
    private val scopeKey: String,
    private val source: AdImpressionSource,
    private val flags: HashMap<Int?, Boolean?>,
    private val onVisible: (Any?) -> Unit,
    private val autoPlay: Boolean,
    private val muted: Boolean,
    private val itemContent: (Any?, Any?, Any?, Any?) -> Unit,
    private val headerContent: (Any?, Any?) -> Unit,
    private val onHeaderTap: (Any?) -> Unit,
    private val onReply: (Any?) -> Unit,
    private val onLike: (Any?) -> Unit,
    private val onRepost: (Any?) -> Unit,
    private val onShare: (Any?) -> Unit,
    private val onReport: (Any?) -> Unit,
    private val onBlock: (Any?) -> Unit,
    private val onMore: () -> Unit,
    private val onLinkClick: (Any?) -> Unit,
    private val showActions: Boolean,
    private val onCardClick: (Any?) -> Unit,
    private val onProfileClick: (Any?) -> Unit,
    private val feedId: String,
    private val timelineType: TimelineType,
    private val statusMap: Map<String, GroupRelationship>,
    private val onRetry: () -> Unit,
    private val onMediaClick: (Any?) -> Unit,
    private val onQuote: (Any?) -> Unit,
    private val onAction: (Any?, Any?) -> Unit,
    private val onSecondaryAction: (Any?, Any?) -> Unit,
    private val context: Context,
    private val videoPlayerManager: VideoPlayerManager,
    private val onVideoTap: (Any?) -> Unit,
    private val ids: List<FeedPresentation>,
    private val highlighted: Identified?,
    private val stateMap: Map<String, Boolean>,
    private val onStateChange: (Any?) -> Unit,
    private val onLayout: (Any?, Any?) -> Unit
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // items[index] throws for a position outside the list, so the lazy list's item count must
        // equal items.size.
        val item = items[index]
        val identified = item.identified
        // animateItem needs the LazyItemScope receiver, hence with(scope); it animates this row
        // when the list changes.
        Box(
            modifier = with(scope) { Modifier.animateItem() },
            contentAlignment = Alignment.TopStart
        ) {
            // The nav handler is read from the composition here rather than taken from the
            // constructor, so each row gets whatever handler is provided at its position in the
            // tree.
            val navHandler = ActionKeys.navHandler.current
            // remember keeps one AdContext while scopeKey, index and source stay the same. If a
            // row moves from index 3 to 4, it gets a new AdContext carrying 4.
            val adContext = remember(scopeKey, index, source) { AdContext(scopeKey, index, source) }
            // flags[index] == true maps a missing key or a null value to false. Both locals are
            // visible only to code composed inside this block.
            CompositionLocalProvider(
                CompositionLocalDefaults.getLocalItemFlag()
                        provides (flags[index] == true),
                CompositionLocalDefaults.getLocalItemIndex()
                        provides index
            ) {
                // These locals only rebind the same values under new names; none of them changes
                // what the renderer receives.
                val item1 = item
                val content = itemContent
                val onVisible = onVisible
                val index = index
                val itemIdentifier = ids
                val highlightedId = highlighted
                val statuses = stateMap
                val inlineActionHandler = onStateChange
                val stableOnLayout = onLayout
                // Arguments are positional, so their order must match TimelineItemRenderer's
                // parameter order. Many callbacks share the type (Any?) -> Unit, so a swap among
                // them would not be a type error.
                val renderer = TimelineItemRenderer(
                    item1,
                    identified,
                    onVisible,
                    autoPlay,
                    muted,
                    adContext,
                    content,
                    headerContent,
                    onHeaderTap,
                    onReply,
                    onLike,
                    onRepost,
                    onShare,
                    onReport,
                    onBlock,
                    onMore,
                    onLinkClick,
                    showActions,
                    onCardClick,
                    onProfileClick,
                    feedId,
                    timelineType,
                    statusMap,
                    onRetry,
                    navHandler,
                    onMediaClick,
                    onQuote,
                    onAction,
                    onSecondaryAction,
                    context, videoPlayerManager, onVideoTap, index, itemIdentifier, highlightedId, statuses, inlineActionHandler, stableOnLayout
                )
                // render runs inside the provider, so it and its children see the flag and index
                // locals.
                renderer.render()
            }
        }
    }
}
