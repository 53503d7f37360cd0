/*
 * Builds a real DiscoverViewModel for each test over one TimelineTestKit and a DiscoverKit signed
 * in as alice, seeds accounts, truths and groups on that kit's server, then polls uiState until
 * every load it checks reports SUCCEEDED before asserting on the lists. The viewModel helper
 * creates the kit, so each test calls it before any wait. stop closes both kits after every test.
 * Polling advances the paused main looper in 20 ms steps and fails after 10 seconds, naming what
 * was awaited and the requests the server saw.
 */
package app.discover

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import app.search.SearchApiServiceImpl
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.DiscoverInteractors
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import app.group.GroupCache
import com.torletor.app.data.api.service.search.SearchApi
import com.torletor.app.data.api.service.suggestions.SuggestionsApi
import com.torletor.core.common.ui.loadingstate.LoadingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import suggestions.SuggestionsApiServiceImpl
import timeline.TimelineTestKit

/**
 * The discover tab loads the trending truths, trending hashtags, suggested profiles
 * and suggested groups from the server; typing a query searches profiles, truths, hashtags and
 * groups at once (after the typing pauses).
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverViewModelTest {
    /**
     * One kit per test instance; its server is shared by the seeding calls and the view model, so
     * whatever is seeded before viewModel() is what the first loads see.
     */
    private val timeline = TimelineTestKit()
    private val server = timeline.server
    /**
     * Assigned only inside viewModel(), so each test must build the view model before stop runs.
     */
    private lateinit var kit: DiscoverKit

    @After
    fun stop() {
        // The discover kit was built over the timeline kit's server, so it is closed first.
        kit.close()
        timeline.close()
    }

    /** The app state of the bottom tabs: here no tab is reselected. */
    private val appState = java.lang.reflect.Proxy.newProxyInstance(appstate.AppStateManager::class.java.classLoader, arrayOf(appstate.AppStateManager::class.java)) { _, _, _ -> null } as appstate.AppStateManager

    /**
     * Wires the view model as its factory would: search and suggestions services over APIs from
     * the kit, group services from kit.groups, the timeline's status events and repository, and a
     * StatusCreatedEditedService over a websocket; rig.inject then sets the members assigned after
     * construction.
     */
    private fun viewModel(): DiscoverViewModel {
        kit = DiscoverKit(server, "alice")
        val rig = kit.rig
        val groups = kit.groups
        return rig.inject(
            DiscoverViewModel(
                rig.relationships, groups.relationships, appState,
                SearchApiServiceImpl(kit.api(SearchApi::class.java)),
                SuggestionsApiServiceImpl(kit.api(SuggestionsApi::class.java), rig.relationships),
                groups.repository,
                DiscoverInteractors(
                    GetUserRelationships(rig.accountsRepository, GetGroupRelationships(groups.repository)),
                    GetGroupRelationships(groups.repository), UpdateGroupCache(GroupCache()),
                ),
                groups.groupsApiService, timeline.statusEvents, timeline.repository,
                app.data.StatusCreatedEditedService(
                    timeline.settings.scope,
                    TimelineTestKit.unused(app.usecase.status.GetStatusAndCacheRelationships::class.java),
                    com.torletor.app.data.websocket.TruthWebSocket(timeline.moshi, timeline.settings.sessionManager, timeline.settings.scope, timeline.settings.buildInfo),
                ),
                TimelineTestKit.unused(app.video.player.VideoPlayerManager::class.java),
                rig.infoBar,
            )
        )
    }

    /**
     * Each round idles the main looper 20 ms and sleeps 20 ms of wall time, so looper time and
     * real time move together; the deadline is 10 s of wall time.
     */
    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // The looper's clock follows the wall clock, so the search debounce passes.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // The request log in the message shows which of the parallel loads never reached the
            // server.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; server saw ${server.recentRequests}")
            Thread.sleep(20)
        }
    }

    /**
     * Reads the current snapshot on every call, so a value taken before a wait does not change.
     */
    private fun DiscoverViewModel.state() = uiState.value

    @Test
    fun theTabLoadsTrendingTruthsHashtagsProfilesAndGroups() {
        // Two more accounts, so the suggested profiles can be checked as exactly these two.
        server.seedAccount("bob", "password2")
        server.seedAccount("carol", "password3")
        // One truth with one hashtag, so the trending hashtags are expected to be only garden.
        val truth = server.post("bob", "Big turnout at the #garden fair")
        server.group("bob", "Gardeners")

        val vm = viewModel()

        // The four lists load independently; waiting for all four avoids asserting on a partly
        // filled state.
        awaitUntil("the trending lists") {
            with(vm.state().trendingState) {
                truthStatusesLoadingState == LoadingState.SUCCEEDED && hashTagsLoadingState == LoadingState.SUCCEEDED &&
                    profilesLoadingState == LoadingState.SUCCEEDED && groupsLoadingState == LoadingState.SUCCEEDED
            }
        }
        val trending = vm.state().trendingState
        assertEquals(listOf(truth.id), trending.truthStatuses.map { it.id })
        assertEquals(listOf("garden"), trending.hashTags.map { it.name })
        // Compared as a set: the order of suggested profiles is not checked.
        assertEquals(setOf("bob", "carol"), trending.profiles.map { it.acct }.toSet())
        assertEquals(listOf("Gardeners"), trending.groups.map { it.displayName })
    }

    @Test
    fun groupsArrivingAfterTheTrendingTruthsGetTheirCard() {
        server.seedAccount("bob", "password2")
        // All fifteen truths exist before the view model does; the wait below needs all of them
        // listed and the groups load finished while the server has no group.
        repeat(15) { server.post("bob", "Trending truth $it") }

        val vm = viewModel()
        awaitUntil("the trending truths, no groups yet") {
            with(vm.state().trendingState) { truthStatuses.size == 15 && groupsLoadingState == LoadingState.SUCCEEDED }
        }
        // The group is created only after the first groups load succeeded, so it can reach the
        // state only through the explicit reload below.
        server.group("bob", "Gardeners")
        // Reloads just the suggested groups; the wait then expects a SuggestedGroupsItem inside
        // truthStatuses, i.e. the card joins truths that are already loaded.
        vm.getSuggestedGroups(isRefreshing = false, hideLoading = true)
        awaitUntil("the groups card among the truths") { vm.state().trendingState.truthStatuses.any { it is app.feed.items.SuggestedGroupsItem } }
    }

    @Test
    fun aQuerySearchesProfilesTruthsHashtagsAndGroups() {
        // This name contains the query and carol does not, so the profile results should hold only
        // this account.
        server.seedAccount("gardenbob", "password2")
        server.seedAccount("carol", "password3")
        // Only one of carol's two truths contains the query, so the truth results are expected to
        // be this one alone.
        val truth = server.post("carol", "Tomatoes from the #garden today")
        server.post("carol", "Nothing about plants")
        server.group("carol", "Garden club")

        val vm = viewModel()
        vm.setSearching(true)
        // Turning search on first, then setting the query, starts the four searches once the
        // debounce has passed in the polling loop.
        vm.updateSearchQuery(TextFieldValue("garden"))

        awaitUntil("the search results") {
            with(vm.state().searchState) {
                profilesTabState.loadingState == LoadingState.SUCCEEDED && truthsTabState.loadingState == LoadingState.SUCCEEDED &&
                    hashTagsTabState.loadingState == LoadingState.SUCCEEDED && groupsTabState.loadingState == LoadingState.SUCCEEDED
            }
        }
        val search = vm.state().searchState
        assertTrue(vm.state().isSearching)
        assertEquals(listOf("gardenbob"), search.profilesTabState.profiles.map { it.acct })
        // The truth results are read from feedItems, not from the truths tab state.
        assertEquals(listOf(truth.id), vm.state().feedItems.map { it.id })
        assertEquals(listOf("garden"), search.hashTagsTabState.hashtags.map { it.name })
        assertEquals(listOf("Garden club"), search.groupsTabState.groups.map { it.displayName })
    }
}
