/*
 * Builds FollowersViewModel with the account handle in SavedStateHandle and waits for its loading
 * state to reach SUCCEEDED against ProfileTestKit's server. Usernames are compared as a set, so
 * the order of follows is not checked here. extraData must hold bob's own account.
 */
package followers

import androidx.lifecycle.SavedStateHandle
import app.profile.ProfileTestKit
import com.torletor.core.common.ui.loadingstate.LoadingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The plain followers list: an account's followers, newest follow first, with the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FollowersViewModelTest {
    private val kit = ProfileTestKit()
    private val server = kit.server
    private val rig = kit.rig

    @After
    fun stop() = kit.close()

    @Test
    fun anAccountsFollowersAreListed() {
        server.seedAccount("bob", "pw-bob-123")
        server.seedAccount("carol", "pw-carol-123")
        server.follow("alice", "bob")
        // alice and carol both follow bob, giving him exactly two followers.
        server.follow("carol", "bob")

        val vm = rig.inject(FollowersViewModel(SavedStateHandle(mapOf("acct" to "bob")), kit.accountsApi, rig.infoBar, rig.session))
        rig.awaitUntil("bob's followers") { vm.uiState.value.loadingState == LoadingState.SUCCEEDED }

        assertEquals(setOf("alice", "carol"), vm.uiState.value.users.map { it.username }.toSet())
        assertEquals("bob", vm.uiState.value.extraData?.username)
    }
}
