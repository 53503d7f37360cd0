/*
 * Drives CylaVioViewModel through DiscoverKit against a StubServer. The suggestions service,
 * relationship lookup and follow toggle are all wired in, not replaced. One test seeds a follow
 * chain, then checks which accounts are suggested and that following one reaches both the server
 * and the view model's relationship map. The other test seeds more accounts than the first page
 * holds and checks that loadNextProfiles appends the rest without duplicates. Each test builds the
 * kit itself after seeding, and stop closes it before the server.
 */
package cylavio

import app.accounts.follow.FollowUser
import app.accounts.follow.ToggleFollowUser
import app.accounts.follow.UnFollowUser
import app.discover.DiscoverKit
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.GetGroupRelationships
import com.torletor.app.data.api.service.suggestions.SuggestionsApi
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.timeline.intent.TruthIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import suggestions.SuggestionsApiServiceImpl

/**
 * The profiles suggested to follow (not those I follow; first those followed by whom I
 * follow), and following one from the list.
 */
@RunWith(RobolectricTestRunner::class)
class CylaVioViewModelTest {
    private val server = StubServer.create()
    /**
     * Assigned inside each test once the server is seeded, because DiscoverKit is built for the
     * named account.
     */
    private lateinit var kit: DiscoverKit

    @After
    fun stop() {
        // The kit is closed before the server it talks to is stopped.
        kit.close()
        server.stop()
    }

    @Test
    fun suggestionsLeaveOutFollowedAndFollowOneFromTheList() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        val carol = server.seedAccount("carol", "password3")
        server.seedAccount("dave", "password4")
        // alice follows bob and bob follows carol, so the expected list is carol then dave. bob is
        // left out as already followed, and carol ranks first as followed by someone alice
        // follows.
        server.follow("alice", "bob")
        server.follow("bob", "carol")
        kit = DiscoverKit(server, "alice")
        val rig = kit.rig
        val vm = rig.inject(
            CylaVioViewModel(
                SuggestionsApiServiceImpl(kit.api(SuggestionsApi::class.java), rig.relationships),
                rig.infoBar,
                CylaVioViewModelInteractors(
                    GetUserRelationships(rig.accountsRepository, GetGroupRelationships(kit.groups.repository)),
                    ToggleFollowUser(FollowUser(rig.accountsRepository), UnFollowUser(rig.accountsRepository), rig.relationships),
                ),
                rig.relationships,
            )
        )

        // Waits for the first load to fill profiles before reading the loading state.
        kit.awaitUntil("the suggestions") { vm.uiState.value.profiles.isNotEmpty() }
        assertEquals(LoadingState.SUCCEEDED, vm.uiState.value.profilesLoadingState)
        assertEquals(listOf("carol", "dave"), vm.uiState.value.profiles.map { it.acct })

        // The same TruthIntent.Follow shape the screen emits is handed to the view model.
        vm.handleFollowUserIntent(TruthIntent.Follow(carol.id, true))
        // Success must show in two places: in userRelationships, keyed by account id, and in
        // alice's following set on the server.
        kit.awaitUntil("carol followed") { vm.uiState.value.userRelationships[carol.id]?.following == true }
        assertTrue(carol.id in server.account("alice").following)
    }

    @Test
    fun theNextPageOfSuggestionsIsAppended() {
        server.seedAccount("alice", "password1")
        (1..55).forEach { server.seedAccount("user$it", "password$it") }
        kit = DiscoverKit(server, "alice")
        val rig = kit.rig
        val vm = rig.inject(
            CylaVioViewModel(
                SuggestionsApiServiceImpl(kit.api(SuggestionsApi::class.java), rig.relationships),
                rig.infoBar,
                CylaVioViewModelInteractors(
                    GetUserRelationships(rig.accountsRepository, GetGroupRelationships(kit.groups.repository)),
                    ToggleFollowUser(FollowUser(rig.accountsRepository), UnFollowUser(rig.accountsRepository), rig.relationships),
                ),
                rig.relationships,
            )
        )
        kit.awaitUntil("the first page") { vm.uiState.value.profiles.size == 50 }

        vm.loadNextProfiles()

        kit.awaitUntil("the second page") { vm.uiState.value.profiles.size == 55 }
        // 55 distinct ids shows that the second page was appended without repeating any entry from
        // the first.
        assertEquals(55, vm.uiState.value.profiles.map { it.id }.toSet().size)
    }
}
