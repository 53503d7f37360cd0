/*
 * Drives a vertically scrolling list of media items for one of three sources chosen by the
 * "sourceType" nav argument: an account's media, a group's media timeline, or a cascade that
 * starts at one status and follows each status's next link. loadSource picks the source at init
 * and again on refresh. The profile and group paths try the page cache before the API, and every
 * path writes into one MutableStateFlow exposed as stateFlow. onScrolled starts paging near the
 * end of the list, and a generation counter drops responses that arrive after a refresh.
 */
package app.messaging

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chat.model.StandardVideoItem
import app.common.base.LegacyTimelineViewModel
import app.data.FeedUpdater
import app.data.StatusEventEmitter
import app.feed.items.AdResultItem
import app.group.GroupRepository
import app.paging2.LinkHeader
import app.status.StatusApi2
import app.teltavia.TeltaViaResult
import app.video.player.VideoPlayerManager
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.data.models.TruthStatus
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import accounts.AccountsApiService

/**
 * The video and info bar controllers are only passed up to LegacyTimelineViewModel; the other
 * services are kept here for loading, paging and status events.
 */
class ScrollingVideoViewModel(
    private val savedStateHandle: SavedStateHandle,
    override val accountsApiService: AccountsApiService,
    private val statusApiService: StatusApi2,
    private val groupsApiService: GroupRepository,
    private val statusUpdateService: StatusEventEmitter,
    private val mediaSourceSnapshotCache: StatusPageCache,
    videoManager: VideoPlayerManager,
    infoBarManager: InfoBarController
) : LegacyTimelineViewModel<ScrollingVideoState, ScrollingVideoViewModelState>(
    videoManager,
    infoBarManager
) {
    companion object {
        /**
         * saveCurrentIndex writes the centered position under this key, and the profile, group and
         * cache loads read it back as the initial index.
         */
        private const val KEY_CURRENT_INDEX = "scrolling_video_current_index"
    }

    /**
     * Every load, page append and refresh replaces this value through update with a copied state.
     */
    private val viewModelState = MutableStateFlow(ScrollingVideoViewModelState())

    /**
     * refresh increments this counter. paginateNext and cascadeNext capture it before a request
     * and ignore the response if it has changed. For example, a page started at generation 2 that
     * returns after a refresh moved it to 3 is dropped.
     */
    private var pageGeneration = 0

    /**
     * A missing argument throws during construction. Any value other than the three that
     * loadSource handles leads to a FAILED state.
     */
    private val sourceType: String = savedStateHandle.get<String>("sourceType")
        ?: throw IllegalStateException("sourceType nav arg is required")
    /**
     * This is the account id for profile_media or the group id for group_media; null makes those
     * loads fail.
     */
    private val sourceId: String? = savedStateHandle.get("sourceId")
    /**
     * The cascade uses this as its first status. The cache path checks that the snapshot contains
     * it, and findStartIndex uses it as a fallback.
     */
    private val startStatusId: String? = savedStateHandle.get("startStatusId")
    /**
     * When picking the start position and the cascade's first attachment, this is preferred over
     * startStatusId.
     */
    private val startAttachmentId: String? = savedStateHandle.get("startAttachmentId")
    /**
     * When present, this replaces the first status's own next link for the cascade.
     */
    private val seedNextStatusUrl: String? = savedStateHandle.get("seedNextStatusUrl")

    /**
     * Returns the same flow instance, so the base class sees every update made here.
     */
    override val stateFlow: MutableStateFlow<ScrollingVideoViewModelState> get() = viewModelState

    /**
     * The subscription starts before the first load.
     */
    init {
        subscribeStatusUpdates()
        loadSource()
    }

    /**
     * With 10 items, centering on index 7 or later (10 - 3) starts the next request. Calls are
     * ignored while isLoadingMore is true or after reachedEnd, so at most one page request runs at
     * a time.
     */
    fun onScrolled(centerIndex: Int) {
        val state = viewModelState.value
        if (state.isLoadingMore || state.reachedEnd) return
        if (centerIndex >= state.items.size - 3) {
            // The cascade advances one status at a time through cascadeNextUrl; every other source
            // pages by the link header's next URL.
            when (sourceType) {
                "cascade" -> cascadeNext(state)
                else -> paginateNext(state)
            }
        }
    }

    /**
     * A later load reads this position back and uses it if it is in range for the new list.
     */
    fun saveCurrentIndex(centerIndex: Int) {
        savedStateHandle[KEY_CURRENT_INDEX] = centerIndex
    }

    /**
     * Resets the state and loads the source again.
     */
    fun refresh() {
        // Paging fields are cleared and the generation advances, so a page request from before the
        // refresh cannot append to the reloaded list. The
        // saved index is kept and still applies if it is in range.
        pageGeneration++
        viewModelState.update {
            it.copy(
                loadingState = com.torletor.core.common.ui.loadingstate.LoadingState.LOADING,
                items = emptyList(),
                isLoadingMore = false,
                reachedEnd = false,
                linkHeader = null,
                cascadeNextUrl = null,
            )
        }
        loadSource()
    }

    /**
     * An unknown source type fails immediately without any request.
     */
    private fun loadSource() {
        when (sourceType) {
            "profile_media" -> loadProfileSource()
            "group_media" -> loadGroupMediaSource()
            "cascade" -> loadCascadeSource()
            else -> viewModelState.update { it.copy(loadingState = com.torletor.core.common.ui.loadingstate.LoadingState.FAILED) }
        }
    }

    // --- Profile ---

    private fun loadProfileSource() {
        // Without an account id there is nothing to request, so the screen goes straight to
        // FAILED.
        val accountId = sourceId ?: run {
            viewModelState.update { it.copy(loadingState = com.torletor.core.common.ui.loadingstate.LoadingState.FAILED) }
            return
        }

        // A usable cached snapshot skips the network request entirely.
        if (loadFromCache(StatusPageCache.CacheKey.ProfileMedia(accountId))) return

        // This request is not limited to media (onlyMedia = false). Statuses without attachments
        // still add no items, because buildItems makes one item per attachment.
        accountsApiService.getAccountMedia(
            accountId,
            includeEscalationRepost = false,
            includeReplies = false,
            onlyMedia = false,
            pinnedOnly = false,
            pinnedIncluded = true
        ).onSuccess { result ->
            val items = distinctItems(buildItems(result.truths))
            // A saved index outside the list falls back to the start item
            val clamped = (savedStateHandle.get<Int>(KEY_CURRENT_INDEX))?.takeIf { it >= 0 && it < items.size }
            // Suppose a saved index of 5 meets a list of 3 items. The index is discarded, and
            // findStartIndex chooses by attachment id, then status id, then 0.
            val startIdx = clamped ?: findStartIndex(items)
            viewModelState.update {
                // An empty list is reported as FAILED, not as an empty success. reachedEnd is set
                // when the link header has no next URL, so onScrolled never pages.
                it.copy(
                    loadingState = if (items.isEmpty()) com.torletor.core.common.ui.loadingstate.LoadingState.FAILED else com.torletor.core.common.ui.loadingstate.LoadingState.SUCCEEDED,
                    items = items,
                    initialIndex = startIdx,
                    linkHeader = result.linkHeader,
                    reachedEnd = result.linkHeader?.next == null,
                )
            }
        }.onError {
            viewModelState.update { it.copy(loadingState = com.torletor.core.common.ui.loadingstate.LoadingState.FAILED) }
        }.launchIn(this)
    }

    // --- Group Media ---

    private fun loadGroupMediaSource() {
        val groupId = sourceId ?: run {
            viewModelState.update { it.copy(loadingState = com.torletor.core.common.ui.loadingstate.LoadingState.FAILED) }
            return
        }

        if (loadFromCache(StatusPageCache.CacheKey.GroupMedia(groupId))) return

        // The group timeline is requested with onlyMedia = true. It uses the same item building,
        // index choice and state shape as the profile path.
        groupsApiService.getGroupTimeline(groupId, onlyMedia = true)
            .onSuccess { result ->
                val items = buildItems(result.truths).distinctBy { itemKey(it) }
                val clamped = (savedStateHandle.get<Int>(KEY_CURRENT_INDEX))?.takeIf { it >= 0 && it < items.size }
                val startIdx = clamped ?: findStartIndex(items)
                viewModelState.update {
                    it.copy(
                        loadingState = if (items.isEmpty()) com.torletor.core.common.ui.loadingstate.LoadingState.FAILED else com.torletor.core.common.ui.loadingstate.LoadingState.SUCCEEDED,
                        items = items,
                        initialIndex = startIdx,
                        linkHeader = result.linkHeader,
                        reachedEnd = result.linkHeader?.next == null,
                    )
                }
            }
            .onError {
                viewModelState.update { it.copy(loadingState = com.torletor.core.common.ui.loadingstate.LoadingState.FAILED) }
            }
            .launchIn(this)
    }

    // --- Cascade ---

    private fun loadCascadeSource() {
        // The cascade cannot start without a first status id.
        val statusId = startStatusId ?: run {
            viewModelState.update { it.copy(loadingState = com.torletor.core.common.ui.loadingstate.LoadingState.FAILED) }
            return
        }

        // The fetched status becomes the only item via showStatus. Further items come one at a
        // time from cascadeNext.
        statusApiService.pinStatus(statusId) // GET /api/v2/statuses/{id}
            .onSuccess { status ->
                showStatus(status)
            }
            .onError {
                viewModelState.update { it.copy(loadingState = com.torletor.core.common.ui.loadingstate.LoadingState.FAILED) }
            }
            .launchIn(this)
    }

    // --- Cache ---

    private fun loadFromCache(key: StatusPageCache.CacheKey): Boolean {
        // Returns true only after filling the state; false lets the caller fall back to the
        // network. A snapshot is rejected when none is stored, when no start status was given, or
        // when the start status is not among its items.
        val snapshot = mediaSourceSnapshotCache.getPage(key) ?: return false
        if (startStatusId == null || snapshot.items.none { it.id == startStatusId }) return false

        val items = distinctItems(buildItems(snapshot.items))
        // A snapshot whose statuses yield no items is also rejected, not shown empty.
        if (items.isEmpty()) return false

        val clamped = (savedStateHandle.get<Int>(KEY_CURRENT_INDEX))?.takeIf { it >= 0 && it < items.size }
        val startIdx = clamped ?: findStartIndex(items)
        viewModelState.update {
            it.copy(
                loadingState = com.torletor.core.common.ui.loadingstate.LoadingState.SUCCEEDED,
                items = items,
                initialIndex = startIdx,
                linkHeader = LinkHeader(next = snapshot.nextUrl, prev = null),
                reachedEnd = snapshot.nextUrl == null,
            )
        }
        return true
    }

    // --- Pagination ---

    private fun paginateNext(state: ScrollingVideoViewModelState) {
        // With no next URL, the list is marked ended instead of sending a request.
        val nextUrl = state.linkHeader?.next ?: run {
            viewModelState.update { it.copy(reachedEnd = true) }
            return
        }

        // Setting isLoadingMore before the request makes onScrolled ignore further scrolls until
        // this request ends.
        viewModelState.update { it.copy(isLoadingMore = true) }
        val generation = pageGeneration
        accountsApiService.getMediaPage(nextUrl)
            .onSuccess { result ->
                if (generation == pageGeneration) appendPage(result)
            }
            .onError {
                // Only the loading flag clears on error. reachedEnd stays false, so a later scroll
                // retries the same URL.
                if (generation == pageGeneration) viewModelState.update { it.copy(isLoadingMore = false) }
            }
            .launchIn(this)
    }

    private fun cascadeNext(state: ScrollingVideoViewModelState) {
        // With no next link, the cascade is marked ended.
        val nextUrl = state.cascadeNextUrl ?: run {
            viewModelState.update { it.copy(reachedEnd = true) }
            return
        }

        viewModelState.update { it.copy(isLoadingMore = true) }
        val generation = pageGeneration
        statusApiService.getStatusByUrl(nextUrl)
            .onSuccess { status ->
                if (generation == pageGeneration) appendCascadeStatus(status)
            }
            .onError {
                // A failed step ends the cascade: the next URL is dropped and reachedEnd is set,
                // so nothing retries until refresh.
                if (generation == pageGeneration) viewModelState.update { it.copy(isLoadingMore = false, reachedEnd = true, cascadeNextUrl = null) }
            }
            .launchIn(this)
    }

    // --- Helpers ---

    private fun appendPage(result: TeltaViaResult) {
        // New items are filtered by the "status:attachment" key. Set.add returns false for a key
        // already seen, so the filter also drops repeats within the new page. The link header is
        // replaced, so the next call uses this page's next URL.
        viewModelState.update { state ->
            val existingIds = state.items.mapTo(mutableSetOf()) { itemKey(it) }
            val newItems = buildItems(result.truths).filter { existingIds.add(itemKey(it)) }
            state.copy(
                items = state.items + newItems,
                isLoadingMore = false,
                reachedEnd = result.linkHeader?.next == null,
                linkHeader = result.linkHeader,
            )
        }
    }

    private fun appendCascadeStatus(status: TruthStatus) {
        val adResultItem = AdResultItem(status)
        // A status that fails hasStatus ends the cascade instead of adding an item.
        if (!adResultItem.hasStatus()) {
            viewModelState.update { it.copy(isLoadingMore = false, reachedEnd = true, cascadeNextUrl = null) }
            return
        }

        // Each cascade step shows only the first attachment of its status.
        val media = adResultItem.status.mediaAttachments.first()
        // A status already in the list ends the cascade, so next links that lead back to a shown
        // status stop the sequence. This check compares status ids only.
        val existingIds = viewModelState.value.items.map { it.status.status.id }
        if (status.id in existingIds) {
            viewModelState.update { it.copy(isLoadingMore = false, reachedEnd = true, cascadeNextUrl = null) }
            return
        }

        adResultItem.video = StandardVideoItem(media)
        val newItem = ScrollingVideoItem(adResultItem, media)
        // The new status's own next link drives the following step; null marks the end.
        val nextUrl = status.nextStatus
        viewModelState.update {
            it.copy(
                items = it.items + newItem,
                isLoadingMore = false,
                reachedEnd = nextUrl == null,
                cascadeNextUrl = nextUrl,
            )
        }
    }

    /**
     * For profile and group media, each attachment of each status becomes an item. All items of
     * one status share that status's AdResultItem, whose video is set from its video or TV
     * attachments, so a status with two images and a video yields three items. For other sources,
     * each status gives at most one item from its first attachment, and statuses failing hasStatus
     * are dropped.
     */
    private fun buildItems(truths: List<TruthStatus>): List<ScrollingVideoItem> {
        val adResults = truths.associateBy({ it.id }, { AdResultItem(it) })
        return if (sourceType == "profile_media" || sourceType == "group_media") {
            truths.flatMap { truth ->
                val ad = adResults.getValue(truth.id)
                truth.mediaAttachments.map { media ->
                    if (media.type == TruthMediaType.Video || media.type == TruthMediaType.TV) {
                        ad.video = StandardVideoItem(media)
                    }
                    ScrollingVideoItem(ad, media)
                }
            }
        } else {
            truths.mapNotNull { truth ->
                val ad = adResults.getValue(truth.id)
                if (!ad.hasStatus()) return@mapNotNull null
                val media = ad.status.mediaAttachments.first()
                ad.video = StandardVideoItem(media)
                ScrollingVideoItem(ad, media)
            }
        }
    }

    /**
     * Two attachments of one status get different keys; the same attachment of the same status
     * repeated gets one key.
     */
    private fun itemKey(item: ScrollingVideoItem) = "${item.status.status.id}:${item.attachment.id}"

    /**
     * distinctBy keeps the first occurrence of each key and preserves list order.
     */
    private fun distinctItems(items: List<ScrollingVideoItem>) = items.distinctBy { itemKey(it) }

    /**
     * The attachment id is checked before the status id. If a status fills indices 4 and 5 and
     * startAttachmentId matches index 5, the list opens at 5, not 4. The result is 0 when neither
     * id matches.
     */
    private fun findStartIndex(items: List<ScrollingVideoItem>): Int {
        if (startAttachmentId != null) {
            val idx = items.indexOfFirst { it.attachment.id == startAttachmentId }
            if (idx >= 0) return idx
        }
        if (startStatusId != null) {
            val idx = items.indexOfFirst { it.status.status.id == startStatusId }
            if (idx >= 0) return idx
        }
        return 0
    }

    private fun showStatus(status: TruthStatus) {
        val adResultItem = AdResultItem(status)
        if (!adResultItem.hasStatus()) {
            viewModelState.update { it.copy(loadingState = com.torletor.core.common.ui.loadingstate.LoadingState.FAILED) }
            return
        }
        // The requested attachment is used if this status has it; otherwise its first attachment
        // is used.
        val startId = startAttachmentId
        val media = if (startId != null) {
            adResultItem.status.mediaAttachments.find { it.id == startId }
        } else {
            null
        } ?: adResultItem.status.mediaAttachments.first()
        adResultItem.video = StandardVideoItem(media)
        val item = ScrollingVideoItem(adResultItem, media)
        val clamped = (savedStateHandle.get<Int>(KEY_CURRENT_INDEX)) ?: 0
        // The seeded URL wins over the status's own next link. If both are null, the list opens
        // already ended.
        val resolvedNextUrl = seedNextStatusUrl ?: status.nextStatus
        viewModelState.update {
            it.copy(
                loadingState = com.torletor.core.common.ui.loadingstate.LoadingState.SUCCEEDED,
                items = listOf(item),
                initialIndex = clamped.coerceIn(0, 0),
                reachedEnd = resolvedNextUrl == null,
                cascadeNextUrl = resolvedNextUrl,
            )
        }
    }

    /**
     * Each event is passed to FeedUpdater.apply with the AdResultItem of every current item, read
     * from the state at the time of the event.
     */
    private fun subscribeStatusUpdates() {
        viewModelScope.launch {
            statusUpdateService.eventFlow.collect { event ->
                FeedUpdater.apply(
                    event,
                    stateFlow.value.items.map { it.status },
                )
            }
        }
    }
}
