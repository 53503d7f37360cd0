/*
 * Tests FeedsViewModel and FeedsRepositoryImpl against the TimelineTestKit's stub server, without
 * a UI. viewModel builds the feeds and alerts repositories over one TruthWebSocket. It then
 * injects a view model whose AppStateManager is a proxy that records refresh requests. The first
 * test checks the tab names and their order, the page first shown, and that markSelectedFeedSeen
 * reaches the server and asks for a refresh. The second builds only the repository, with replies
 * hidden. It waits until the server holds alice's socket, streams a reply and a retruth, and
 * checks which ids land in Following's aggregation state. kit.close runs after each test.
 */
package app.timeline.feeds

import alerts.usecase.ClearAlerts
import analytics.AnalyticsTracker
import app.alerts.repository.AlertsRepository
import app.alerts.service.AlertsApiServiceImpl
import app.data.repository.FeedsRepositoryImpl
import appstate.AppStateManager
import com.torletor.app.data.api.service.alerts.AlertsApi
import com.torletor.app.data.api.service.feeds.FeedsApi
import com.torletor.app.data.preferences.TruthPrefKey.ShowReplies
import com.torletor.app.data.websocket.TruthWebSocket
import config.PendingRequestsState
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timeline.TimelineTestKit

/**
 * The feed tabs of the home timeline: the tabs come from the server in their order, the
 * page first shown is the first feed with unseen truths, and opening it marks it seen on the
 * server.
 */
@RunWith(RobolectricTestRunner::class)
class FeedTabsJobTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own kit, server and
     * settings.
     */
    private val kit = TimelineTestKit()
    private val settings = kit.settings

    @After
    fun tearDown() = kit.close()

    /** The app state the tabs ask to refresh the shown feed; the refresh requests are kept. */
    private val refreshes = mutableListOf<Boolean>()
    /**
     * A dynamic proxy stands in for AppStateManager. Only setShouldRefresh is recorded, with its
     * Boolean argument; every other call does nothing and returns null.
     */
    private val appState = Proxy.newProxyInstance(AppStateManager::class.java.classLoader, arrayOf(AppStateManager::class.java)) { _, m, args ->
        if (m.name == "setShouldRefresh") synchronized(refreshes) { refreshes += args[0] as Boolean }
        null
    } as AppStateManager

    private fun viewModel(): FeedsViewModel {
        // One socket is shared by the feeds and alerts repositories built below.
        val socket = TruthWebSocket(kit.moshi, settings.sessionManager, settings.scope, settings.buildInfo)
        val feeds = FeedsRepositoryImpl(socket, settings.api(FeedsApi::class.java), settings.sessionManager, kit.moshi, settings.preferencesManager, settings.scope)
        val alerts = AlertsRepository(socket, AlertsApiServiceImpl(settings.api(AlertsApi::class.java)), kit.repository, settings.sessionManager, settings.preferencesManager, settings.scope)
        return settings.inject(
            FeedsViewModel(
                settings.sessionManager, settings.accountsApiService, settings.userRelationshipsCache, app.groups.GroupRelationshipStore(),
                settings.preferencesManager, feeds, settings.infoBar, appState,
                FeedsViewModelInteractors(ClearAlerts(alerts)), AnalyticsTracker(PendingRequestsState()),
            )
        )
    }

    /**
     * The cast holds only once uiState is a FeedsState.State; before that, `as` throws
     * ClassCastException.
     */
    private fun FeedsViewModel.state() = uiState.value as FeedsState.State

    @Test
    fun tabsInOrderFirstUnseenShownAndMarkedSeen() {
        kit.server.seedAccount("bob", "password2")
        kit.server.follow("alice", "bob")
        kit.server.post("bob", "Something new")
        val alice = kit.server.account("alice")
        // The feed is confirmed unseen first, so the later wait shows that markSelectedFeedSeen
        // changed it.
        assertFalse(kit.server.store.feedSeen(alice, "following"))

        val vm = viewModel()
        // Both are awaited together, since the tabs and the initial index may arrive at different
        // times.
        settings.awaitUntil("the tabs and the page first shown") { vm.state().feeds.size == 3 && vm.state().initialPageIndex != null }
        assertEquals(listOf("Following", "For You", "Groups"), vm.state().feeds.map { it.name })
        // Index 0 is Following, the feed that holds bob's unseen truth.
        assertEquals(0, vm.state().initialPageIndex)

        vm.markSelectedFeedSeen()
        settings.awaitUntil("the feed marked seen") { kit.server.store.feedSeen(alice, "following") }
        // Marking the feed seen must also have asked the app state to refresh at least once.
        assertTrue(synchronized(refreshes) { refreshes.isNotEmpty() })
    }

    /** With replies hidden, a reply streamed to Following is not counted as new; a retruth still is. */
    @Test
    fun hiddenRepliesLeaveStreamedRepliesUncounted() {
        kit.server.seedAccount("bob", "password2")
        kit.server.seedAccount("carol", "password3")
        kit.server.follow("alice", "bob")
        val first = kit.server.post("bob", "First thought")
        val carols = kit.server.post("carol", "Worth sharing")
        // Set before the repository is built and before anything is streamed.
        settings.preferencesManager[ShowReplies] = false
        val feeds = FeedsRepositoryImpl(TruthWebSocket(kit.moshi, settings.sessionManager, settings.scope, settings.buildInfo), settings.api(FeedsApi::class.java), settings.sessionManager, kit.moshi, settings.preferencesManager, settings.scope)
        // Bob's posts below are only streamed to alice once her socket is open, so the test waits
        // for it.
        settings.awaitUntil("alice's stream open") { synchronized(kit.server.store) { kit.server.store.sockets.any { it.account.username == "alice" } } }

        kit.server.post("bob", "Second thought", inReplyTo = first.id)
        val retruth = kit.server.reblog("bob", carols.id)
        // Flattens the truthIds of every entry in Following's aggregation into one set. The result
        // is null while Following has no entry.
        val counted = { feeds.aggregationState.value["following"]?.values?.flatMap { it.truthIds }?.toSet() }
        // The retruth is sent after the reply, so once the retruth is counted the reply has
        // already been streamed.
        settings.awaitUntil("bob's retruth counted") { counted()?.contains(retruth.id) == true }
        // Exact equality: the set holds the retruth and no id from the reply.
        assertEquals(setOf(retruth.id), counted())
    }
}
