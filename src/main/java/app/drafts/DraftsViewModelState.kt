/*
 * Holds the drafts screen state for two tabs, unsent and scheduled, and turns it into the screen's
 * UI state. Each tab has a remote list, a local list, a loading state and a scroll-to-top flag.
 * toUiState merges each tab's remote list with its local list through mergeDrafts.
 */
package app.drafts

import app.chat.model.StatusPlaceholder
import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.FeatureMetadata

data class DraftsViewModelState(
    // Unsent
    val remoteDraftsLoadingState: LoadingState = LoadingState.LOADING,
    val remoteDraftsScrollToTop: Boolean = false,
    val loadedAllRemoteDrafts: Boolean = false,
    val remoteDrafts: List<StatusPlaceholder> = listOf(),
    val localDrafts: List<StatusPlaceholder> = listOf(),

    // Scheduled
    val remoteScheduledLoadingState: LoadingState = LoadingState.LOADING,
    val remoteScheduledScrollToTop: Boolean = false,
    val loadedAllRemoteScheduled: Boolean = false,
    val remoteScheduled: List<StatusPlaceholder> = listOf(),
    val localScheduled: List<StatusPlaceholder> = listOf(),
    val isScheduleEnabled: Boolean = false,
    val isScheduleVisible: Boolean = false,
    val scheduleListFeatureMetadata: FeatureMetadata? = null,
) : ViewModelState {
    override fun toUiState(): DraftsScreenUiState = DraftsScreenUiState(
        unsentTabState = DraftsUnsentTabUiState(
            loadingState = remoteDraftsLoadingState,
            scrollToTop = remoteDraftsScrollToTop,
            drafts = remoteDrafts.mergeDrafts(localDrafts, loadedAllRemoteDrafts),
        ),
        scheduledTabState = DraftsScheduledTabUiState(
            loadingState = remoteScheduledLoadingState,
            scrollToTop = remoteScheduledScrollToTop,
            placeholders = remoteScheduled.mergeDrafts(localScheduled, loadedAllRemoteScheduled),
            isScheduleEnabled = isScheduleEnabled,
            featureMetadata = scheduleListFeatureMetadata,
        ),
        isScheduleVisible = isScheduleVisible,
    )

    /**
     * Returns the remote list in its order, with media patched from local drafts of the same id.
     * Local-only drafts are added only once all remote drafts are loaded.
     */
    private fun List<StatusPlaceholder>.mergeDrafts(localDrafts: List<StatusPlaceholder>, loadedAllRemoteDrafts: Boolean): List<StatusPlaceholder> {
        val localDraftsMap = localDrafts.associateBy { it.id }
        val mergedRemote = map {
            var mergedDraft = it
            // Drafts without media skip the lookup and pass through unchanged.
            if (it.content.media.isNotEmpty()) {
                // Only local media flagged isLocalMedia can replace a remote item with the same
                // media id. This map is null when no local draft shares the id, so all media stay
                // remote.
                val localMediasMap = localDraftsMap[it.id]?.content?.media?.filter { it.isLocalMedia }?.associateBy { it.id }
                val mergedMedia = it.content.media.map {
                    localMediasMap?.get(it.id) ?: it
                }
                mergedDraft = mergedDraft.copy(content = mergedDraft.content.copy(media = mergedMedia))
            }
            mergedDraft
        }
        // While remote paging is unfinished, local-only drafts stay hidden.
        return if (!loadedAllRemoteDrafts) {
            mergedRemote
        } else {
            // Example: remote ids [a, b] and local ids [b, c] give [a, b, c]. The local b is
            // dropped and c is appended last.
            val loadedIds = mergedRemote.map { it.id }.toSet()
            mergedRemote + localDrafts.filterNot { it.id in loadedIds }
        }
    }
}
