/*
 * Tests CyveVioViewModel against a ProfileTestKit's stub server. lists builds the view model for
 * one account, with a full FollowUseCases set over the kit's accounts repository and the route
 * arguments placed in a SavedStateHandle. Each test seeds accounts and follows and waits until
 * loading succeeds. It then compares the followers, following, mutual and verified lists, the
 * selected filter and the relationships, and checks that following someone from the list reaches
 * the server. The kit is closed after each test.
 */
package app.cyvevio

import androidx.lifecycle.SavedStateHandle
import app.chat.model.FollowersFilter
import app.chat.model.MutualsFilter
import app.profile.ProfileTestKit
import app.profile.followers.Follow
import app.profile.followers.FollowUseCases
import app.profile.followers.Unfollow
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.PreferenceKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import usecase.FetchFollowers
import usecase.FetchFollowersNext
import usecase.FetchFollowing
import usecase.FetchFollowingNext
import usecase.FetchMutualFollowersNext
import usecase.FetchUserRelationships
import usecase.FetchVerifiedFollowersNext

/** A profile's followers, following, verified and mutual lists, and following from them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CyveVioViewModelTest {
    private val kit = ProfileTestKit()
    private val server = kit.server
    private val rig = kit.rig

    @After
    fun stop() = kit.close()

    /**
     * filter defaults to null, and the second test relies on that to see which filter the view
     * model opens on. acct serves as both the handle and the display name, and the account id is
     * taken from the server.
     */
    private fun lists(acct: String, filter: String? = null): CyveVioViewModel {
        val repository = kit.accountsRepository
        val useCases = FollowUseCases(
            FetchFollowers(repository), FetchFollowing(repository), FetchUserRelationships(repository),
            Follow(repository), Unfollow(repository), FetchFollowingNext(repository), FetchFollowersNext(repository),
            FetchMutualFollowersNext(repository), FetchVerifiedFollowersNext(repository),
        )
        val account = server.account(acct)
        return rig.inject(
            CyveVioViewModel(
                SavedStateHandle(mapOf("acct" to acct, "accountId" to account.id, "displayName" to acct, "filter" to filter)),
                rig.session, rig.relationships, rig.logger, rig.infoBar, useCases, kit.timeline.attribution,
            )
        )
    }

    @Test
    fun aProfilesListsShowWhoFollowsItAndFollowingOneOfThemFollowsOnTheServer() {
        server.seedAccount("bob", "pw-bob-123")
        server.seedAccount("carol", "pw-carol-123")
        server.seedAccount("dave", "pw-dave-123", verified = true)
        // follow(a, b) makes a follow b. Here bob is followed by carol and dave and follows dave.
        // Alice, the signed-in user, follows carol, and carol is the one follower of bob expected
        // in the mutual list. dave, seeded as verified, is the one expected in the verified list.
        server.follow("carol", "bob")
        server.follow("dave", "bob")
        server.follow("bob", "dave")
        server.follow("alice", "carol")

        val vm = lists("bob", filter = "followers")
        rig.awaitUntil("bob's lists") { vm.uiState.value.loadingState == LoadingState.SUCCEEDED }

        val state = vm.uiState.value
        assertEquals(setOf("carol", "dave"), state.followers.map { it.username }.toSet())
        assertEquals(listOf("dave"), state.following.map { it.username })
        assertEquals(listOf("carol"), state.mutualFollowers.map { it.username })
        assertEquals(listOf("dave"), state.verifiedFollowers.map { it.username })
        assertEquals(PreferenceKey(FollowersFilter.FOLLOWERS), state.selectedFilter.value)
        val dave = server.account("dave")
        // Alice does not follow dave yet, so the relationship starts false. vm.follow must turn it
        // true and add dave's id to alice's following on the server.
        assertEquals(false, state.userRelationships[dave.id]?.following)

        vm.follow(dave.id)
        rig.awaitUntil("following dave") { vm.uiState.value.userRelationships[dave.id]?.following == true }
        assertTrue(dave.id in server.account("alice").following)
    }

    @Test
    fun anEmptyMutualsListFallsBackToFollowers() {
        server.seedAccount("bob", "pw-bob-123")
        server.seedAccount("erin", "pw-erin-123")
        server.follow("erin", "bob")

        // No filter asked for: the lists open on mutuals, which bob and alice have none of.
        val vm = lists("bob")
        rig.awaitUntil("bob's lists") { vm.uiState.value.loadingState == LoadingState.SUCCEEDED }

        // With mutuals empty, the selection ends on FOLLOWERS, and the mutuals entry is absent
        // from filters altogether rather than merely unselected.
        assertEquals(FollowersFilter.FOLLOWERS, vm.uiState.value.selectedFilter.value.key)
        assertTrue(vm.uiState.value.filters.none { it.key == MutualsFilter.MUTUALS })
    }
}
