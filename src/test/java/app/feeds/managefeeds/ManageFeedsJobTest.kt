package app.feeds.managefeeds

import app.data.repository.FeedsRepositoryImpl
import app.usersettings.SettingsTestKit
import com.torletor.app.data.api.service.feeds.FeedsApi
import com.torletor.app.data.websocket.TruthWebSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Feed

/**
 * Manage feeds. The screen lists the user's feeds from the server; unpinning a custom
 * feed unpins it on the server, and unpinning a feed the user does not own (a harmless mistake
 * the server refuses as not found) shows the error message and changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ManageFeedsJobTest {
    private val kit = SettingsTestKit()

    @After
    fun tearDown() = kit.close()

    private fun viewModel(): ManageFeedsViewModel {
        val feeds = FeedsRepositoryImpl(
            TruthWebSocket(kit.moshi, kit.sessionManager, kit.scope, kit.buildInfo),
            kit.api(FeedsApi::class.java),
            kit.sessionManager,
            kit.moshi,
            kit.preferencesManager,
            kit.scope,
        )
        return kit.inject(ManageFeedsViewModel(feeds, kit.infoBar))
    }

    private fun ManageFeedsViewModel.feeds() = (uiState.value as ManageFeedsState.State).feeds

    @Test
    fun listsTheFeedsAndUnpinsACustomOne() {
        val custom = Feed("news", "News", "My news", "private", kit.server.account("alice"), "custom").apply { position = 3 }
        kit.server.store.feeds[custom.id] = custom
        val vm = viewModel()

        kit.awaitUntil("the feeds") { vm.feeds().size == 4 }
        assertEquals(listOf("Following", "For You", "Groups", "News"), vm.feeds().map { it.name })

        vm.onPin(false, "news")
        kit.awaitUntil("the unpinned feed") { vm.feeds().single { it.id == "news" }.pinned == false }
        assertFalse(custom.pinned)
    }

    @Test
    fun unpinningAFeedOfSomeoneElseShowsAnErrorMessage() {
        val vm = viewModel()
        kit.awaitUntil("the feeds") { vm.feeds().isNotEmpty() }

        vm.onPin(false, "following")

        kit.awaitUntil("the message") { kit.infoBarTexts().any { "went wrong" in it } }
        assertTrue(kit.server.store.feeds.getValue("following").pinned)
    }
}
