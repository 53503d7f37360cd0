/*
 * Fetches one page of a timeline, turns it into list items, decorates it with live-content and
 * suggestion carousels, and stores the result in the repository under the feed id. `fetchTimeline`
 * loads statuses, wraps them, resolves user and group relationships, and registers videos. It then
 * routes the items through the announcement path for "following" or straight to
 * `insertFeedSpecificCarousels` otherwise. Carousel insertion works on a copy of the list, and its
 * `onComplete` callback clears and refills the stored feed. Ad scheduling and group caching then
 * use the uncarouselled `listItems`, so the ad count reflects statuses only.
 */
package app.lists

import app.announcements.usecase.GetAnnouncements
import app.chat.model.Identified
import app.extension.collectTags
import app.extension.groupNamesOfAll
import app.extension.toGroupViewData
import app.feed.items.AdResultItem
import app.feed.items.AnnouncementItem
import app.feed.items.LiveContentCarouselItems
import app.feed.items.SuggestedGroupsItem
import app.feed.items.CylaVioItem
import app.feed.items.TruthStatusState
import app.support2.Failure
import app.support2.TruthResult
import app.support2.onFailure
import app.support2.onSuccess
import app.teltavia.TeltaViaResult
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import app.usecase.status.StatusRelationshipApplier
import app.usecase.status.VideoAttachmentRegistrar
import ads.AdQueueManager
import app.common.config.AppInstanceManager
import buildinfo.AppBuildInfo
import com.torletor.core.data.models.LiveContent
import kotlin.math.min
import kotlin.random.Random
import kotlin.random.nextInt
import timeline.TimelineRepository

class FetchTimelineForFeedId(
    private val timelineRepository: TimelineRepository,
    private val appBuildInfo: AppBuildInfo,
    private val getUserRelationships: GetUserRelationships,
    private val getGroupRelationships: GetGroupRelationships,
    private val setupStatusOverlays: StatusRelationshipApplier,
    private val registerVideoAttachments: VideoAttachmentRegistrar,
    private val fetchCylaVioForCarousel: FetchCylaVioForCarousel,
    private val fetchSuggestedGroupsForCarousel: FetchSuggestedGroupsForCarousel,
    private val updateGroupCache: UpdateGroupCache,
    private val adQueueManager: AdQueueManager,
    private val getAnnouncements: GetAnnouncements,
    private val appInstanceManager: AppInstanceManager
) {
    companion object {
        /**
         * The range is passed to `Random.nextInt`, which picks uniformly from 5 to 9 inclusive; it
         * sets where the profiles carousel goes, and the single carousel for "following" and
         * "groups".
         */
        private val MIN_CAROUSEL_VERSION = 5..9  // Possible positions of the first carousel
        /**
         * Drawn the same way, giving 15 to 19 inclusive, for the groups carousel; that index
         * applies to the list after the profiles carousel and any live carousel were inserted.
         */
        private val MAX_CAROUSEL_VERSION = 15..19 // Possible positions of the groups carousel for for_you/recommended

        private val KNOWN_FEED_IDS = setOf("following", "for_you", "recommended")
    }

    /**
     * Read on each call, so a changed instance setting moves the live carousel on the next fetch.
     */
    private fun getLiveContentIndex(): Int = appInstanceManager.getLiveCarouselMinItems()

    /**
     * Relies on `baseUrl` ending with a slash, since none is added before "api".
     */
    private fun buildTimelineUrl(feedId: String): String {
        return "${appBuildInfo.baseUrl}api/v1/timelines/$feedId"
    }

    /**
     * Returns the repository failure unchanged in a new `TruthResult`, or on success a copy of the
     * fetched payload; the displayed list is delivered only through the repository's feed storage,
     * never in the return value.
     */
    suspend fun fetchTimeline(
        feedId: String,
        showReTruths: Boolean,
        showReplies: Boolean,
        userId: String?,
        groupId: String?,
        liveContents: List<LiveContent>
    ): TruthResult<TeltaViaResult> {
        val listItems = arrayListOf<Identified>()

        val result = timelineRepository.fetchFilteredTimeline(
            buildTimelineUrl(feedId), showReTruths, showReplies, null,
            userId, groupId
        )
        // An early return here skips every later step, so a failed fetch leaves the stored feed
        // untouched.
        result.failureOf()?.let { return TruthResult(Failure(it)) }
        // The cast throws if the repository's value is not a `TeltaViaResult`.
        val payload = result.value as TeltaViaResult

        // Each status is wrapped one-to-one, so `listItems.size` equals the number of fetched
        // truths until carousels are added to a copy.
        payload.truths.forEach {
            AdResultItem(it).apply {
                listItems.add(this)
            }
        }

        // Relationships are fetched before overlays are applied below, so `applyRelationships` can
        // see them.
        getUserRelationships(listItems.collectTags())
        val groupNames = payload.truths.groupNamesOfAll()
        if (groupNames.isNotEmpty()) {
            getGroupRelationships(groupNames)
        }

        // Only items that are `TruthStatusState` get overlays and video registration; other item
        // types pass through as they are.
        val newTruths = listItems.filterIsInstance<TruthStatusState>()
        newTruths.forEach { setupStatusOverlays.applyRelationships(it) }
        registerVideoAttachments.registerAllVideos(newTruths)

        // "following" also checks for an announcement first; every other id, known or not, goes
        // straight to carousel insertion.
        if (feedId == "following") {
            handleAnnouncementsForFollowingFeed(feedId, listItems, liveContents)
        } else {
            // `toMutableList` gives a new list, so the carousel items added inside never change
            // `listItems`.
            insertFeedSpecificCarousels(feedId, listItems.toMutableList(), liveContents) { listWithCarousels ->
                timelineRepository.clearFeed(feedId)
                timelineRepository.addItemsToFeed(feedId, listWithCarousels)
            }
        }

        // Schedule ad insertion for all feeds after carousel inserts are done
        adQueueManager.scheduleAdInsertion(
            feedId, payload.adIndexes, payload.adZone, listItems.size
        )

        // ---- Cache group data for all group statuses in this timeline ----
        listItems.filterIsInstance<TruthStatusState>()
            .mapNotNull { it.status.group }
            .forEach { group ->
                updateGroupCache.updateGroup(group.toGroupViewData())
            }

        // The caller gets the raw payload, not the carouselled list.
        return TruthResult(payload.copy())
    }

    /**
     * Every outcome rebuilds the stored feed with carousels; only the announcement step differs.
     * Success with an announcement stores it, success with none removes old announcement items,
     * and a failure leaves existing announcements as they are.
     */
    private suspend fun handleAnnouncementsForFollowingFeed(
        feedId: String,
        newTruthsWithAds: List<Identified>,
        liveContents: List<LiveContent>
    ) {
        getAnnouncements()
            .onSuccess { announcement ->
                val items = newTruthsWithAds.toMutableList()
                // A successful call can still yield null, which goes to the `run` branch below.
                announcement?.let { announcementData ->
                    val item = AnnouncementItem(announcementData)
                    val newTruths = items.filterIsInstance<TruthStatusState>()
                    registerVideoAttachments.registerAllVideos(newTruths)

                    insertFeedSpecificCarousels(
                        feedId,
                        items,
                        liveContents
                    ) { listWithCarousels ->
                        timelineRepository.clearFeed(feedId)
                        timelineRepository.addItemsToFeed(feedId, listWithCarousels)
                        timelineRepository.setAnnouncementItem(feedId, item)
                    }
                } ?: run {
                    // No announcement - just carousels with ads
                    insertFeedCarouselsWithAds(feedId, newTruthsWithAds, liveContents)
                    // Called after the feed is refilled, so a stale announcement from an earlier
                    // fetch does not survive.
                    timelineRepository.removeAnnouncementItems(feedId)
                }
            }
            .onFailure {
                // Error - just carousels with ads
                insertFeedCarouselsWithAds(feedId, newTruthsWithAds, liveContents)
            }
    }

    /**
     * Inserts into `newStatusList` in place and hands that same list to `onComplete`. For example,
     * with 10 items and a live carousel minimum of 3, the live carousel becomes item 3. A profiles
     * index of 7 then fits because 7 ≤ 11, while a groups index of 15 is skipped because 15 > 12.
     */
    private suspend fun insertFeedSpecificCarousels(
        feedId: String,
        newStatusList: MutableList<Identified>,
        liveContents: List<LiveContent>,
        onComplete: (MutableList<Identified>) -> Unit
    ) {
        // Live content goes in first, so the random carousel indexes below count it as a list
        // entry.
        if (liveContents.isNotEmpty()) {
            insertLiveContents(newStatusList, liveContents)
        }

        when (feedId) {
            "for_you", "recommended" -> {
                // An index equal to the list size is allowed because `add(index, …)` at the size
                // appends to the end.
                val profilesCarouselIndex = Random.nextInt(MIN_CAROUSEL_VERSION)
                val groupCarouselIndex = Random.nextInt(MAX_CAROUSEL_VERSION)
                var profilesHandled = false
                var groupsHandled = false

                // onComplete runs only once both carousels have been handled
                fun completeWhenBothHandled() {
                    // Both flags must be set before `onComplete` runs; the last branch that sets
                    // its flag triggers the call.
                    if (profilesHandled && groupsHandled) {
                        onComplete(newStatusList)
                    }
                }

                // First insert profiles carousel
                if (profilesCarouselIndex <= newStatusList.size) {
                    // An empty profiles payload inserts nothing but still marks the step handled,
                    // so the feed is written without that carousel.
                    fetchCylaVioForCarousel().onSuccess { profiles ->
                        profiles.payload.takeIf { it.isNotEmpty() }?.let { profilesList ->
                            newStatusList.add(
                                profilesCarouselIndex,
                                CylaVioItem(profilesList)
                            )
                        }
                        profilesHandled = true
                        completeWhenBothHandled()
                    }.onFailure {
                        profilesHandled = true
                        completeWhenBothHandled()
                    }
                } else {
                    profilesHandled = true
                    completeWhenBothHandled()
                }

                // Then insert groups carousel at its own position
                if (groupCarouselIndex <= newStatusList.size) {
                    // By now the list may be one longer from the profiles carousel, so the groups
                    // index counts that entry.
                    fetchSuggestedGroupsForCarousel().onSuccess { groups ->
                        groups.payload.takeIf { it.isNotEmpty() }?.let { groupsList ->
                            newStatusList.add(
                                groupCarouselIndex,
                                SuggestedGroupsItem(groupsList)
                            )
                        }
                        groupsHandled = true
                        completeWhenBothHandled()
                    }.onFailure {
                        groupsHandled = true
                        completeWhenBothHandled()
                    }
                } else {
                    groupsHandled = true
                    completeWhenBothHandled()
                }
            }

            "following" -> {
                // A list shorter than the drawn index, such as 4 items against an index of 6, gets
                // no carousel at all.
                val carouselIndex = Random.nextInt(MIN_CAROUSEL_VERSION)

                if (carouselIndex <= newStatusList.size) {
                    fetchCylaVioForCarousel().onSuccess { profiles ->
                        profiles.payload.takeIf { it.isNotEmpty() }?.let { profilesList ->
                            newStatusList.add(carouselIndex, CylaVioItem(profilesList))
                        }
                        onComplete(newStatusList)
                    }.onFailure {
                        onComplete(newStatusList)
                    }
                } else {
                    onComplete(newStatusList)
                }
            }

            "groups" ->  {
                // Unlike the other branches, `onComplete` here is called after the fetch block,
                // not from its callbacks, and it also runs when the fetch fails.
                val carouselIndex = Random.nextInt(MIN_CAROUSEL_VERSION)

                if (carouselIndex <= newStatusList.size) {
                    fetchSuggestedGroupsForCarousel().onSuccess { groups ->
                        groups.payload.takeIf { it.isNotEmpty() }?.let { groupsList ->
                            newStatusList.add(carouselIndex, SuggestedGroupsItem(groupsList))
                        }
                    }
                }

                // Also runs when the index was out of range, so the feed is always rewritten.
                onComplete(newStatusList)
            }

            else -> {
                onComplete(newStatusList)
            }
        }
    }

    /**
     * Checks for an empty list again, so callers that skip their own check cannot add an empty
     * carousel.
     */
    private fun insertLiveContents(
        list: MutableList<Identified>,
        liveContents: List<LiveContent>,
    ) {
        if(liveContents.isEmpty()) return

        val liveContentCarouselItems = LiveContentCarouselItems(liveContents)
        val index = getLiveContentIndex()
        // `min` clamps the position to the list size, so a minimum of 8 with 5 items appends the
        // carousel at index 5.
        list.add(min(index, list.size), liveContentCarouselItems)
    }

    /**
     * Shared fallback for the no-announcement and failed-announcement paths; it rebuilds the feed
     * without touching announcement state itself.
     */
    private suspend fun insertFeedCarouselsWithAds(
        feedId: String,
        newTruthsWithAds: List<Identified>,
        liveContents: List<LiveContent>
    ) {
        val newTruths = newTruthsWithAds.filterIsInstance<TruthStatusState>()
        registerVideoAttachments.registerAllVideos(newTruths)
        insertFeedSpecificCarousels(
            feedId,
            newTruthsWithAds.toMutableList(),
            liveContents
        ) { listWithCarousels ->
            timelineRepository.clearFeed(feedId)
            timelineRepository.addItemsToFeed(feedId, listWithCarousels)
        }
    }
}
