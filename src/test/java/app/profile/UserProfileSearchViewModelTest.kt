/*
 * Checks that searching inside one profile finds only that account's matching truths. search
 * builds the profile search ViewModel for an account: a search repository over the kit's search
 * API and timeline repository, use cases for relationships and group cache, an interactor bundle,
 * and a proxy AppStateManager that answers only navigation events. The test seeds truths by bob
 * and alice, searches bob's profile and waits on uiState. It then clears the query and waits for
 * the results to empty.
 */
package app.profile

import androidx.lifecycle.SavedStateHandle
import app.feed.items.TruthStatusState
import app.group.GroupCache
import app.profile.usecase.ClearProfileCaches
import app.profile.usecase.GetSearchResultsList
import app.profile.usecase.GroupRelationshipsProvider
import app.profile.usecase.PerformUserProfileSearch
import app.profile.usecase.PerformUserProfileSearchNext
import app.profile.usecase.ProfileProvider
import app.profile.usecase.SaveLinkHeader
import app.profile.usecase.UserRelationshipsProvider
import app.search.SearchApiServiceImpl
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import app.usecase.status.VideoAttachmentRegistrar
import app.userprofile.interactors.UserProfileSearchInteractors
import app.video.player.VideoPlayerManager
import appstate.AppStateManager
import com.torletor.app.data.api.service.search.SearchApi
import com.torletor.core.common.ui.loadingstate.LoadingState
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search.UserProfileSearchRepository
import timeline.TimelineTestKit

/** Searching within one profile's truths finds only that account's matching truths. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserProfileSearchViewModelTest {
    /**
     * A kit per test instance, closed in stop(); it signs in alice by default.
     */
    private val kit = ProfileTestKit()
    private val server = kit.server
    private val rig = kit.rig

    @After
    fun stop() = kit.close()

    /**
     * The ViewModel reads the account from the saved "acct" argument, so this builder serves any
     * account name.
     */
    private fun search(acct: String): UserProfileSearchViewModel {
        val registrar = VideoAttachmentRegistrar(TimelineTestKit.unused(VideoPlayerManager::class.java))
        // Search results go through the kit's timeline repository and both relationship stores, so
        // they share state with the rest of the kit.
        val repository = UserProfileSearchRepository(
            SearchApiServiceImpl(kit.api(SearchApi::class.java)), kit.timeline.repository, rig.relationships, kit.groupRelationships, registrar,
        )
        val getGroupRelationships = GetGroupRelationships(kit.groupsRepository)
        // User relationships also take group relationships, so groups are built first.
        val getUserRelationships = GetUserRelationships(kit.accountsRepository, getGroupRelationships)
        val updateGroupCache = UpdateGroupCache(GroupCache())
        val interactors = UserProfileSearchInteractors(
            PerformUserProfileSearch(repository, getUserRelationships, getGroupRelationships, updateGroupCache),
            PerformUserProfileSearchNext(repository, getUserRelationships, getGroupRelationships, updateGroupCache),
            GetSearchResultsList(repository, kit.timeline.repository),
            ProfileProvider(repository), SaveLinkHeader(repository), ClearProfileCaches(repository),
            UserRelationshipsProvider(rig.relationships), GroupRelationshipsProvider(kit.groupRelationships),
        )
        // The app's tab events, which the search screen listens to for the Alerts tab.
        val appState = java.lang.reflect.Proxy.newProxyInstance(AppStateManager::class.java.classLoader, arrayOf(AppStateManager::class.java)) { _, m, _ ->
            if (m.name == "getNavigationEvents") MutableSharedFlow<Any>() else error("not used here: ${m.name}")
        } as AppStateManager
        // rig.inject is given the ViewModel and its result returned, so tests get it ready to use.
        return rig.inject(
            UserProfileSearchViewModel(
                SavedStateHandle(mapOf("acct" to "%40$acct")), rig.relationships, kit.groupRelationships, interactors,
                appState, rig.infoBar, TimelineTestKit.unused(VideoPlayerManager::class.java),
            )
        )
    }

    /**
     * Each item is cast to TruthStatusState, so any other kind of feed item fails the test.
     */
    private fun texts(vm: UserProfileSearchViewModel) = vm.uiState.value.feedItems.map { (it as TruthStatusState).status.content }

    @Test
    fun searchingAProfileFindsOnlyItsOwnMatchingTruths() {
        // Alice comes from the kit; only bob needs seeding here.
        server.seedAccount("bob", "pw-bob-123")
        server.post("bob", "apples are red")
        server.post("bob", "bananas are yellow")
        server.post("alice", "apples from alice")
        // Bob has two apple truths and alice one, so exactly two results are expected.
        server.post("bob", "green apples too")

        val vm = search("bob")
        // The saved "%40bob" must come out as the plain name "bob".
        assertEquals("bob", vm.uiState.value.userAccount)
        // The search state is switched on before the query is set.
        vm.updateSearchState(isSearching = true, isLoading = false)
        vm.onSearchValueUpdate("apples")

        // The size and SUCCEEDED are awaited together, so a partial list still loading does not
        // pass.
        rig.awaitUntil("bob's apples") { vm.uiState.value.feedItems.size == 2 && vm.uiState.value.loadingState == LoadingState.SUCCEEDED }
        val found = texts(vm)
        // The later truth comes first: "green apples too" was posted after "apples are red".
        assertEquals(true, "green apples too" in found[0] && "apples are red" in found[1])

        // Clearing the field drops the results at once.
        vm.onSearchValueUpdate("")
        // Emptiness is awaited, not checked once, since the update may land after
        // onSearchValueUpdate returns.
        rig.awaitUntil("the cleared results") { vm.uiState.value.feedItems.isEmpty() }
    }
}
