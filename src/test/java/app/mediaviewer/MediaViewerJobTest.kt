/*
 * Builds a MediaViewerViewModel much as the app does, from a repository over the test kit's status
 * service and a messages API, and picks what it loads through the SavedStateHandle keys statusId,
 * focusedMediaId, chatId, chatMessageId and mediaUrl. Each test seeds the kit's server, builds the
 * view model, waits through settings.awaitUntil for uiState to reach one MediaViewerContent
 * variant, then checks that variant's fields. One test composes MediaViewerScreen.Route over the
 * view model instead, and checks its tags, a pinch zoom and the Up event recorded in
 * settings.navigations. JUnit makes a new instance for each test, so every test gets its own kit,
 * which tearDown closes.
 */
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
import com.torletor.core.data.models.TruthOverlayState
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import androidx.compose.ui.geometry.Offset
import app.navhost.NavControllerEvent
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.messageWithMedia
import stubs.server.postWithMedia
import timeline.TimelineTestKit

/**
 * The media viewer of a truth: opened on a truth's media, the viewer shows the truth's
 * images starting at the one tapped (counted among the kinds it can show), a sensitive truth under
 * its overlay, and a chat message's
 * image; a truth that cannot be
 * loaded shows an error on the info bar and leaves the viewer loading; an image link shows that image;
 * the screen shows the tapped image with a dot per image, zooms it with a pinch, and closes.
 */
@RunWith(RobolectricTestRunner::class)
class MediaViewerJobTest {
    /**
     * One kit per test instance; the server, repository, status service and settings used below
     * all come from it.
     */
    private val kit = TimelineTestKit()
    private val settings = kit.settings

    /**
     * Only the screen test composes anything; the other tests read the view model's state
     * directly.
     */
    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() = kit.close()

    /** The status side of the repository over the app's own status service. */
    private val statuses = object : AccountApi by TimelineTestKit.proxy(AccountApi::class.java) {
        // Only getTruthDetail is overridden, wrapping the kit's status summary call in apiFlowOf;
        // every other AccountApi member goes to TimelineTestKit.proxy.
        override suspend fun getTruthDetail(id: String) = apiFlowOf { kit.statusApi.getStatusSummary(id) }
    }

    /**
     * Each pair becomes a SavedStateHandle entry, and null values are kept, as with focusedMediaId
     * to null.
     */
    private fun viewModel(vararg args: Pair<String, String?>): MediaViewerViewModel {
        // The repository serves both truths, through statuses, and chat messages, through the
        // messages API built by settings.
        val repository = MediaViewerRepository(statuses, MessagesApiServiceImpl(settings.api(MessagesApi::class.java)))
        val interactors = MediaViewerInteractors(
            FetchStatusForMediaViewer(repository, kit.repository, StatusRelationshipApplier(settings.userRelationshipsCache, GroupRelationshipStore())),
            FetchChatMessageForMediaViewer(repository),
            GetMediaViewerStatus(repository, kit.repository),
            ClearMediaViewerCache(repository),
        )
        // The same IsStatusUnavailable instance is given to the view model and to its
        // OverflowNavigationGuard.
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
        // Three attachments in order: a video at index 0, then images at indexes 1 and 2.
        val status = kit.server.postWithMedia("alice", "Holiday", "video", "image", "image")
        val tapped = status.media[2].id
        // The tapped attachment is the one at index 2, the second image.
        val vm = viewModel("statusId" to status.id, "focusedMediaId" to tapped)

        settings.awaitUntil("the truth in the viewer") { vm.uiState.value is MediaViewerContent.Status }
        val content = vm.uiState.value as MediaViewerContent.Status
        assertEquals(status.id, content.truthStatus.status.id)
        // The video is not shown by the viewer, so the tapped image is the second it shows.
        assertEquals(1, content.startIndex)
        // The status itself still holds all three attachments; only the start index counts by what
        // the viewer shows, so for Video, Image, Image with index 2 tapped it is 1.
        assertEquals(listOf(TruthMediaType.Video, TruthMediaType.Image, TruthMediaType.Image), content.truthStatus.status.mediaAttachments.map { it.type })
    }

    @Test
    fun screenShowsTheTappedImageWithItsDotsAndCloses() {
        val status = kit.server.postWithMedia("alice", "Holiday", "video", "image", "image")
        val vm = viewModel("statusId" to status.id, "focusedMediaId" to status.media[2].id)
        compose.setContent { MediaViewerScreen.Route(vm) }

        // The page tag is page_1 for the same reason the start index was 1: the tapped second
        // image is the viewer's second page.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("media_viewer_page_1").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("media_viewer_indicator").assertIsDisplayed()
        // Two fingers spread apart zoom the picture around its middle: its left edge leaves the screen.
        val page = compose.onNodeWithTag("media_viewer_page_1")
        // Each finger moves from 40 to 200 pixels from the centre, so the gap between them grows
        // from 80 to 400 pixels, a fivefold spread.
        page.performTouchInput { pinch(center - Offset(0f, 40f), center - Offset(0f, 200f), center + Offset(0f, 40f), center + Offset(0f, 200f)) }
        compose.waitForIdle()
        // A zoom around the middle pushes the page's left edge to a negative x; more than 100
        // pixels off screen counts as zoomed.
        assertTrue("zoomed in", page.fetchSemanticsNode().positionInRoot.x < -100f)
        compose.onNodeWithTag("media_viewer_close").performClick()
        // The navigation list is read under its own lock, and the test passes once any Up event
        // has been recorded.
        compose.waitUntil(10_000) { synchronized(settings.navigations) { settings.navigations.any { it is NavControllerEvent.Up } } }
    }

    @Test
    fun truthThatCannotBeLoadedShowsAnError() {
        // No truth on the server has this id, and no attachment is focused.
        val vm = viewModel("statusId" to "404404404", "focusedMediaId" to null)
        settings.awaitUntil("the error") { settings.infoBarTexts().isNotEmpty() }
        // The failure goes only to the info bar; the state is still Loading after the error text
        // appears.
        assertEquals(MediaViewerContent.Loading, vm.uiState.value)
    }

    @Test
    fun sensitiveTruthIsShownUnderItsOverlay() {
        val status = kit.server.postWithMedia("alice", "Careful", "image")
        // The flag is set under the store's lock, the lock every test here takes before touching
        // server state.
        synchronized(kit.server.store) { status.sensitive = true }
        val vm = viewModel("statusId" to status.id, "focusedMediaId" to null)

        settings.awaitUntil("the truth in the viewer") { vm.uiState.value is MediaViewerContent.Status }
        val truth = (vm.uiState.value as MediaViewerContent.Status).truthStatus
        // The overlay state comes out of the loaded status, not from anything the test passes in.
        assertEquals(TruthOverlayState.Sensitive, truth.overlayState.state)
    }

    @Test
    fun chatMessagesImageShows() {
        kit.server.seedAccount("bob", "password2")
        kit.server.follow("alice", "bob")
        // The message comes back as a pair of the chat and its line, whose ids replace statusId
        // below.
        val (chat, line) = kit.server.messageWithMedia("bob", "alice", "look at this")
        val vm = viewModel("chatId" to chat.id, "chatMessageId" to line.id, "focusedMediaId" to null)

        settings.awaitUntil("the chat's image") { vm.uiState.value is MediaViewerContent.MediaAttachments }
        val content = vm.uiState.value as MediaViewerContent.MediaAttachments
        assertEquals(1, content.media.size)
        assertEquals(TruthMediaType.Image, content.media.single().type)
        // With no focused attachment, the viewer starts at the first one.
        assertEquals(0, content.startIndex)
    }

    @Test
    fun imageLinkShowsThatImage() {
        // The link points into the kit's own server, under its base url.
        val url = kit.server.url + "media/avatars/1.png"
        val vm = viewModel("mediaUrl" to url)
        settings.awaitUntil("the image") { vm.uiState.value is MediaViewerContent.ImageUrl }
        // ImageUrl is compared by value, so the state must hold exactly this url.
        assertEquals(MediaViewerContent.ImageUrl(url), vm.uiState.value)
    }
}
