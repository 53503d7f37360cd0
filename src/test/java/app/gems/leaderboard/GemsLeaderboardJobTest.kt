/*
 * Builds the gems leaderboard ViewModel by hand from the app's repository and use cases. The API
 * client, info bar, session and preferences come from SettingsTestKit. Likes are seeded on the
 * kit's server before the ViewModel exists, so its load sees them. The test then checks the state
 * the ViewModel reaches, and the kit is closed after each test.
 */
package app.gems.leaderboard

import app.data.gems.GemsApiServiceImpl
import app.gems.usecase.GetGemProfile
import app.gems.usecase.GetGemsLeaderboard
import app.gems.usecase.GetGemsSummary
import app.gems.usecase.GetNextGemsLeaderboard
import app.gems.usecase.SetLeaderboardSort
import app.usersettings.SettingsTestKit
import com.torletor.app.data.api.service.gems.GemsApi
import com.torletor.app.features.gems.GemsLeaderboardState
import gems.GemsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The gems leaderboard ranks accounts by the upvotes their posts got. The signed-in user
 * is not a Truth+ member (nothing is bought here), so the premium roadblock shows and their own
 * gems header is not loaded.
 */
@RunWith(RobolectricTestRunner::class)
class GemsLeaderboardJobTest {
    private val kit = SettingsTestKit()

    @After
    fun tearDown() = kit.close()

    @Test
    fun leaderboardRanksByUpvotesAndTheRoadblockStaysForNonMembers() {
        kit.server.seedAccount("bob", "Passw0rdBob")
        kit.server.seedAccount("carol", "Passw0rdCarol")
        val bobPost = kit.server.post("bob", "hello")
        val carolPost = kit.server.post("carol", "hi")
        // bob's post gets two likes (from alice and carol) and carol's post gets one (from alice),
        // which gives the expected counts 2 and 1.
        kit.server.like("alice", bobPost.id)
        kit.server.like("carol", bobPost.id)
        kit.server.like("alice", carolPost.id)

        // All five use cases share this one repository and its API service.
        val repository = GemsRepository(GemsApiServiceImpl(kit.api(GemsApi::class.java)))
        val vm = kit.inject(
            GemsLeaderboardViewModel(
                GemsInteractors(
                    GetGemProfile(repository), GetGemsLeaderboard(repository), GetNextGemsLeaderboard(repository),
                    GetGemsSummary(repository), SetLeaderboardSort(repository),
                ),
                kit.infoBar, kit.sessionManager, kit.preferencesManager,
            )
        )
        // The cast assumes uiState holds a State; any other GemsLeaderboardState throws
        // ClassCastException instead of waiting longer.
        kit.awaitUntil("the leaderboard") { (vm.uiState.value as GemsLeaderboardState.State).leaderboardData.isNotEmpty() }
        val state = vm.uiState.value as GemsLeaderboardState.State
        // Order matters: bob with 2 must come before carol with 1. gemCount is compared as a
        // Float, hence 2f rather than 2.
        assertEquals(listOf("bob" to 2f, "carol" to 1f), state.leaderboardData.map { it.account.username to it.gemCount })
        assertTrue(state.shouldShowPremiumRoadblock)
        // A null gemProfile is what shows that the member's own gems header was not loaded.
        assertNull(state.gemProfile)
    }
}
