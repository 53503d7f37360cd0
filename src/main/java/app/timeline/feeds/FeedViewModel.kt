package app.timeline.feeds

import app.chat.model.Identified
import app.chat.model.SelectableItem
import app.data.GroupEvent
import app.errors.ResId
import app.errors.Str
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.result.ApiError
import com.torletor.core.common.error.ApiError as CoreApiError
import com.torletor.core.data.models.GroupCarouselAvatar
import com.torletor.core.data.models.ProfileCarouselAvatar
import kotlinx.coroutines.flow.FlowCollector

internal class FeedViewModel {

    /**
     * Handles an error result from marking a carousel avatar seen.
     *
     * Shows the first error whose field and code are not excluded.
     */
    class AvatarSeenErrorHandler(
        private val feedViewModel: FeedViewModel
    ) {
        /**
         * Handles an API error, showing a message if needed.
         *
         * @param response The yielded API error response.
         */
        suspend operator fun invoke(response: ApiResponse.Error) {
            // Skip errors whose field or code is excluded
            val error = response.error
            // Fields listed here are skipped when choosing which entry of a TruthErrors list to
            // show.
            val errorFieldsExclude: Set<String> = ignoredFields(error, "baseError")
            val errorCodesExclude = mutableSetOf<String>()
            when (error) {
                is CoreApiError.TruthErrors -> {
                    if (error.errors.isNotEmpty()) {
                        val errorToShow = error.errors.firstOrNull {
                            !errorFieldsExclude.contains(it.errorField)
                                    && !errorCodesExclude.contains(it.errorCode)
                        }
                        // If every entry is excluded, no message is shown at all.
                        errorToShow?.let {
                            feedViewModel.infoBarManager.showMessageDefault(
                                ErrorMapper.toErrorMessage(
                                    it
                                )
                            )
                        }
                    } else {
                        // An empty error list still shows the default message, the same as the
                        // auth, retry and other cases below.
                        feedViewModel.infoBarManager.showMessageDefault(null)
                    }
                }
                is ApiError.RateLimitError -> {
                    feedViewModel.infoBarManager.showMessageDefault(
                        ResId(
                            ErrorKind.ErrorTypeRateLimit,
                            error.retryAfter.toString()
                        )
                    )
                }
                is ApiError.FileTooLargeError -> {
                    // Integer division by 1024 twice truncates, so 1_572_864 becomes "1" and
                    // anything under 1_048_576 becomes "0".
                    feedViewModel.infoBarManager.showMessageDefault(
                        ResId(
                            ErrorKind.ErrorTypeNetwork,
                            (error.size / 1024 / 1024).toString()
                        )
                    )
                }
                is ApiError.GenericError2 -> {
                    feedViewModel.infoBarManager.showMessageDefault(Str(error.message))
                }
                is ApiError.ExceptionError -> {
                    // An exception with no message passes null, which shows the default message.
                    feedViewModel.infoBarManager.showMessageDefault(
                        error.exception.message?.let { m2 -> Str(m2) })
                }
                is ApiError.ApiErrorAuth,
                is ApiError.ApiErrorOther,
                is ApiError.ApiErrorRetry,
                is CoreApiError.NewDeviceDetectedError,
                is CoreApiError.MFAChallengeError -> {
                    feedViewModel.infoBarManager.showMessageDefault(null)
                }
            }
        }

    }

    /**
     * Calls the groups API for the group behind a group carousel avatar entry.
     *
     * @property avatar The group carousel avatar being marked seen.
     */
    class AvatarSeenGroupLookup(private val feedViewModel: FeedViewModel, private val avatar: SelectableItem) {
        /**
         * Returns the [ApiFlow] of the groups API call for this avatar.
         *
         * @return Group API flow.
         */
        suspend operator fun invoke(): ApiFlow<Unit> {
            // The cast throws ClassCastException unless this avatar is a GroupCarouselAvatar.
            return feedViewModel.groupsApiService.getGroup(groupId = (avatar as GroupCarouselAvatar).id)
        }

    }

    /**
     * Applies the group seen merge function to all affected carousel avatars.
     *
     * @property avatar The group carousel avatar being marked seen.
     */
    class AvatarSeenGroupUpdate(private val feedViewModel: FeedViewModel, private val avatar: SelectableItem) {

        companion object {

            /**
             * Merges an incoming group avatar with an existing carousel avatar.
             *
             * - Matching profile avatar: replaced by its seen copy.
             * - Matching group avatar: replaced by its seen copy.
             * - No-op: everything else passes through unchanged.
             *
             * @param avatar The newly seen carousel avatar.
             * @param item An existing carousel entry.
             *
             * @return The merged result.
             */
            fun mergeAvatar(
                avatar: SelectableItem,
                item: SelectableItem
            ): SelectableItem {
                return when {
                    // The cast throws unless avatar is a GroupCarouselAvatar. It also smart-casts
                    // avatar for the next branch. Profile entries whose key equals the group id
                    // are marked seen too.
                    item.key == (avatar as GroupCarouselAvatar).id && item is ProfileCarouselAvatar ->
                        ProfileCarouselAvatar.seenCopy(item)

                    item.key == avatar.id && item is GroupCarouselAvatar ->
                        GroupCarouselAvatar.withSeen(item)

                    else -> item
                }
            }
        }


        /**
         * Marks the matching carousel avatars in the state as seen.
         */
        suspend operator fun invoke() {
            // Optimistic update: compareAndSet succeeds only if the state still equals the value
            // read at the top of this pass. Otherwise the state is read again and the merge is
            // repeated.
            do {
                val old = feedViewModel.stateFlow.value
                val newCarouselAvatars = old.carouselAvatars
                newCarouselAvatars.replaceAll { item -> mergeAvatar(avatar, item) }
            } while (!feedViewModel.stateFlow.compareAndSet(
                    old,
                    old.copy(carouselAvatars = newCarouselAvatars)
                )
            )
        }

    }

    /**
     * Applies the profile seen merge function to all affected carousel avatars.
     *
     * @property avatar The profile carousel avatar being marked seen.
     */
    class AvatarSeenUpdate(private val feedViewModel: FeedViewModel, private val avatar: SelectableItem) {

        companion object {

            /**
             * Merges an incoming profile avatar with an existing carousel avatar.
             *
             * @param avatar The newly seen carousel avatar.
             * @param item An existing carousel entry.
             *
             * @return The merged result.
             */
            fun mergeAvatar(
                avatar: SelectableItem,
                item: SelectableItem,
            ): SelectableItem {
                return mergeProfileAvatar(avatar, item)
            }

            /**
             * Replaces a carousel entry whose key matches the profile avatar's account
             * with its seen copy, for both profile and group entries.
             *
             * @param avatar The newly seen carousel avatar.
             * @param item An existing carousel entry.
             *
             * @return The merged result.
             */
            fun mergeProfileAvatar(
                avatar: SelectableItem,
                item: SelectableItem
            ): SelectableItem {
                return when {
                    // The cast throws unless avatar is a ProfileCarouselAvatar. Both profile and
                    // group entries are matched against its accountId, not its key.
                    item.key == (avatar as ProfileCarouselAvatar).accountId && item is ProfileCarouselAvatar ->
                        ProfileCarouselAvatar.seenCopy(item)

                    item.key == avatar.accountId && item is GroupCarouselAvatar ->
                        GroupCarouselAvatar.withSeen(item)

                    else -> item
                }
            }

        }

        /**
         * Updates every carousel entry with a matching key.
         */
        suspend operator fun invoke() {
            // This is the same compare-and-set retry loop as the group update. Any work inside the
            // loop runs once per attempt.
            do {
                val old = feedViewModel.stateFlow.value
                val selected = old.selectedAvatar
                // select() is called again on every retry, not once per invoke.
                selected?.select()
                val newCarouselAvatars = old.carouselAvatars
                newCarouselAvatars.replaceAll { item -> mergeAvatar(avatar, item) }
            } while (!feedViewModel.stateFlow.compareAndSet(
                    old,
                    old.copy(carouselAvatars = newCarouselAvatars, selectedAvatar = selected)
                )
            )
        }
    }

    /**
     * Collector for group events.
     */
    class FeedEventCollector(private val feedViewModel: FeedViewModel) : FlowCollector<GroupEvent> {

        /** Dispatches a group event to the appropriate handler. */
        private suspend fun handleEvent(event: GroupEvent) {
            // Only joining a group or requesting access changes the UI here. Every other event is
            // ignored.
            when (event) {
                is GroupEvent.JoinedGroup -> {
                    feedViewModel.removeGroupFromUi(event.groupId)
                }

                is GroupEvent.RequestedGroupAccess -> {
                    feedViewModel.removeGroupFromUi(event.groupId)
                }

                is GroupEvent.LeftGroup -> { /* no-op */
                }

                is GroupEvent.PromoteUser -> { /* no-op */
                }

                is GroupEvent.DemoteUser -> { /* no-op */
                }

                is GroupEvent.BannedUser -> { /* no-op */
                }

                is GroupEvent.UnBannedUser -> { /* no-op */
                }

                is GroupEvent.CancelledGroupRequest -> { /* no-op */
                }
            }
        }

        override suspend fun emit(value: GroupEvent) {
            handleEvent(value)
        }
    }

    /**
     * Collector for the feed items flow.
     */
    class CarouselItemsCollector(private val feedViewModel: FeedViewModel) :
        FlowCollector<List<Identified>> {

        private suspend fun updateCarousel(carousel: List<Identified>) {
            val prevReplies = feedViewModel.stateFlow.value.feedItems
            // This is worked out once from the state read before the loop, so it is not recomputed
            // on retry. For example, previous [a, b] and new [c, a, b] gives true. New [a, b, c]
            // gives false because the first id is unchanged. Either list being empty gives false.
            val newTruthsTop = prevReplies.isNotEmpty()
                    && carousel.isNotEmpty()
                    && carousel.size > prevReplies.size
                    && carousel.first().id != prevReplies.first().id

            do {
                val old = feedViewModel.stateFlow.value
                // Show the pill when newer items arrived while at the top, otherwise keep the previous value
                val newScrollToTopState = if (newTruthsTop && feedViewModel.isAtTopState()) {
                    true
                } else {
                    old.scrollToTop
                }
                // feedItems is always replaced with the incoming list, whatever the pill value.
                val running = old.copy(
                    feedItems = carousel,
                    showNewTruthPill = newScrollToTopState,
                )
            } while (!feedViewModel.stateFlow.compareAndSet(old, running))
        }

        override suspend fun emit(value: List<Identified>) {
            updateCarousel(value)
        }
    }

    /**
     * Collector that refreshes the current feed when the re-truths or replies flags change.
     */
    class ReTruthsRepliesCollector(private val feedViewModel: FeedViewModel) :
        FlowCollector<Pair<Boolean, Boolean>> {

        private suspend fun refreshFeed(value: Pair<Boolean, Boolean>) {
            val (reTruths, replies) = value
            // With no feed set in the state, a flag change does nothing.
            val route = feedViewModel.stateFlow.value.feed
            route?.let {
                // The refresh keeps the current items on screen and shows no loading indicator.
                // Only the two flags vary between calls.
                feedViewModel.refreshFeedDefaults(
                    route,
                    sortByObserved = false,
                    includeReTruths = reTruths,
                    includeReplies = replies,
                    clearItems = false,
                    showLoading = false
                )
            }
        }

        override suspend fun emit(value: Pair<Boolean, Boolean>) {
            refreshFeed(value)
        }
    }

    /**
     * Combines the re-truths and replies flags into a single pair.
     */
    class ReTruthsRepliesFlags {

        suspend fun withFlags(
            reTruthsFlag: Boolean,
            repliesFlag: Boolean
        ): Pair<Boolean, Boolean> {
            // The order matters: first is re-truths, second is replies, which is the order
            // ReTruthsRepliesCollector destructures them in.
            return Pair(reTruthsFlag, repliesFlag)
        }

    }
}
