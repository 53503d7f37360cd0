/*
 * Runs FollowProfileViewModel over a ChatRig's accountsApi against a StubServer that each test
 * instance creates and stop() shuts down. The view model gets acct and userId from a
 * SavedStateHandle. One test polls the server until the follow lands; the other waits a fixed time
 * and checks that no follow request was made.
 */
package app.followprofile

import androidx.lifecycle.SavedStateHandle
import app.chat.ChatRig
import infobar.InfoBarManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Follow a profile from the follow-profile sheet, against the server stand-in. */
// A plain Application: these run the sheet's ViewModel over the real services, not the whole app.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FollowProfileJobTest {
    private val server = StubServer.create()

    @After
    fun stop() = server.stop()

    /**
     * Each call builds a new view model with its own InfoBarManager on the rig's scope.
     */
    private fun viewModel(rig: ChatRig, acct: String, userId: String) =
        FollowProfileViewModel(SavedStateHandle(mapOf("acct" to acct, "userId" to userId)), rig.accountsApi, InfoBarManager(rig.scope))

    /**
     * Polls every 20 ms for up to 10 s and returns quietly on timeout, so the caller must assert
     * the condition again afterwards.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun followingFromTheSheetFollowsTheAccount() {
        server.seedAccount("alice", "pw-alice-123")
        val bob = server.seedAccount("bob", "pw-bob-123")
        val rig = ChatRig(server, "alice")

        viewModel(rig, "bob", bob.id).onFollowClicked()
        await { bob.id in server.account("alice").following }

        assertTrue(bob.id in server.account("alice").following)
        // A second, new view model over the same arguments starts with no error.
        assertFalse(viewModel(rig, "bob", bob.id).uiState.value.isError)
    }

    @Test
    fun withoutAUserIdNothingIsSent() {
        server.seedAccount("alice", "pw-alice-123")
        val rig = ChatRig(server, "alice")

        // The userId is empty and bob is never seeded.
        viewModel(rig, "bob", "").onFollowClicked()
        // With nothing to wait for, a fixed 300 ms pause gives any request time to reach the
        // server before recentRequests is checked.
        Thread.sleep(300)

        assertFalse(server.recentRequests.any { it.contains("/follow") })
    }
}
