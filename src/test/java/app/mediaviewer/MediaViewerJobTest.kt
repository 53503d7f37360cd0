package app.mediaviewer

import androidx.lifecycle.SavedStateHandle
import app.chat.MessagesApiServiceImpl
import app.data.repository.MediaViewerRepository
import app.groups.GroupRelationshipStore
import app.mediaviewer.usecase.ClearMediaViewerCache
import app.mediaviewer.usecase.FetchChatMessageForMediaViewer
import app.mediaviewer.usecase.FetchStatusForMediaViewer
import app.mediaviewer.usecase.GetMediaViewerStatus
import app.mediaviewer.usecase.MediaViewerInteractors
import app.paging2.apiFlowOf
import app.status.AccountApi
import app.usecase.status.IsStatusUnavailable
import app.usecase.status.OverflowNavigationGuard
import app.usecase.status.StatusRelationshipApplier
import app.video.player.VideoPlayerManager
import com.torletor.app.data.api.service.messages.MessagesApi
import com.torletor.core.data.models.TruthMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.postWithMedia
import timeline.TimelineTestKit

/**
 * Job 103 (the media viewer of a truth): opened on a truth's media, the viewer shows the truth's
 * images starting at the one tapped (counted among the kinds it can show); a truth that cannot be
 * loaded shows an error on the info bar and leaves the viewer loading; an image link shows that image.
 */
@RunWith(RobolectricTestRunner::class)
class MediaViewerJobTest {
    private val kit = TimelineTestKit()
    private val settings = kit.settings

    @After
    fun tearDown() = kit.close()

    /** The status side of the repository over the app's own status service. */
    private val statuses = object : AccountApi by TimelineTestKit.proxy(AccountApi::class.java) {
        override suspend fun getTruthDetail(id: String) = apiFlowOf { kit.statusApi.getStatusSummary(id) }
    }

    private fun viewModel(vararg args: Pair<String, String?>): MediaViewerViewModel {
        val repository = MediaViewerRepository(statuses, MessagesApiServiceImpl(settings.api(MessagesApi::class.java)))
        val interactors = MediaViewerInteractors(
            FetchStatusForMediaViewer(repository, kit.repository, StatusRelationshipApplier(settings.userRelationshipsCache, GroupRelationshipStore())),
            FetchChatMessageForMediaViewer(repository),
            GetMediaViewerStatus(repository, kit.repository),
            ClearMediaViewerCache(repository),
        )
        val unavailable = IsStatusUnavailable(kit.repository)
        return settings.inject(
            MediaViewerViewModel(
                interactors, unavailable, OverflowNavigationGuard(unavailable, settings.infoBar), SavedStateHandle(mapOf(*args)),
                TimelineTestKit.unused(VideoPlayerManager::class.java), settings.infoBar,
            )
        )
    }

    @Test
    fun truthsImagesShowFromTheOneTapped() {
        val status = kit.server.postWithMedia("alice", "Holiday", "video", "image", "image")
        val tapped = status.media[2].id
        val vm = viewModel("statusId" to status.id, "focusedMediaId" to tapped)

        settings.awaitUntil("the truth in the viewer") { vm.uiState.value is MediaViewerContent.Status }
        val content = vm.uiState.value as MediaViewerContent.Status
        assertEquals(status.id, content.truthStatus.status.id)
        // The video is not shown by the viewer, so the tapped image is the second it shows.
        assertEquals(1, content.startIndex)
        assertEquals(listOf(TruthMediaType.Video, TruthMediaType.Image, TruthMediaType.Image), content.truthStatus.status.mediaAttachments.map { it.type })
    }

    @Test
    fun truthThatCannotBeLoadedShowsAnError() {
        val vm = viewModel("statusId" to "404404404", "focusedMediaId" to null)
        settings.awaitUntil("the error") { settings.infoBarTexts().isNotEmpty() }
        assertEquals(MediaViewerContent.Loading, vm.uiState.value)
    }

    @Test
    fun imageLinkShowsThatImage() {
        val url = kit.server.url + "media/avatars/1.png"
        val vm = viewModel("mediaUrl" to url)
        settings.awaitUntil("the image") { vm.uiState.value is MediaViewerContent.ImageUrl }
        assertEquals(MediaViewerContent.ImageUrl(url), vm.uiState.value)
    }
}
