/*
 * Builds GroupRequestPendingBSViewModel by hand over a StubServer and GroupsStubFixture, in which
 * alice holds a pending request to bob's locked group. A collector on GroupsUpdateService's events
 * starts before the cancel call. The test then checks the event, the server's request set, and
 * that nothing was shown. stop closes the fixture and then the server after each test.
 */
package app.groups.pendingrequests

import androidx.lifecycle.SavedStateHandle
import app.data.GroupEvent
import app.data.GroupsUpdateService
import app.domain.groups.RejectPendingMember
import app.group.GroupsStubFixture
import app.group.interactors.GroupRequestPendingBSInteractors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Withdrawing my own request to join a locked group. */
@RunWith(RobolectricTestRunner::class)
class GroupRequestPendingBSViewModelTest {
    private val server = StubServer.create()
    /**
     * Assigned inside the test once the server is seeded; stop closes it.
     */
    private lateinit var fx: GroupsStubFixture

    @After
    fun stop() {
        fx.close()
        server.stop()
    }

    @Test
    fun cancellingTheRequestWithdrawsItOnTheServer() = runBlocking {
        server.seedAccount("bob", "password1")
        val alice = server.seedAccount("alice", "password2")
        val group = server.group("bob", "Quiet Club", locked = true)
        server.join("alice", group.id)
        // Joining a locked group records a request, and this is confirmed before the view model
        // exists.
        assertTrue(alice.id in group.requests)
        fx = GroupsStubFixture(server, "alice")
        val updates = GroupsUpdateService(fx.scope)
        // first completes on the first CancelledGroupRequest and skips any other event, so the
        // await below gets exactly the cancellation.
        val cancelled = fx.scope.async { updates.events.first { it is GroupEvent.CancelledGroupRequest } }
        // The pause gives the async collector time to subscribe before the view model can send its
        // event.
        Thread.sleep(50)

        val vm = GroupRequestPendingBSViewModel(
            SavedStateHandle(mapOf("groupId" to group.id, "groupDisplayName" to "Quiet Club")),
            fx.session, fx.relationships, updates, fx.infoBar,
            GroupRequestPendingBSInteractors(RejectPendingMember(fx.repository)), fx.scope,
        )
        // The initial state comes straight from the saved-state arguments, before any server call.
        assertEquals(GroupRequestPendingUiState.State(group.id, "Quiet Club"), vm.uiState.value)
        vm.cancelMembershipRequest(group.id)

        assertEquals(GroupEvent.CancelledGroupRequest(group.id), cancelled.await())
        assertTrue(alice.id !in group.requests)
        // Nothing recorded in fx.shown means the successful cancel raised no message.
        assertTrue(fx.shown.isEmpty())
    }
}
