/*
 * Builds PendingRequestsViewModel directly over a StubServer. alice has asked to join a locked
 * group and has also joined an open one. The test checks that only the locked group is listed as
 * pending, and that a CancelledGroupRequest event on GroupsUpdateService alone removes it. State
 * arrives asynchronously, so fx.awaitUntil polls the ui state instead of reading it once.
 */
package app.groups.pendingrequests

import app.data.GroupEvent
import app.data.GroupsUpdateService
import app.group.GroupsStubFixture
import app.usecase.groups.GetGroupRelationships
import com.torletor.core.common.ui.loadingstate.LoadingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pendingrequests.PendingRequestsViewModelInteractors
import stubs.server.StubServer

/** My requests to join locked groups, and one leaving the list once it is withdrawn. */
@RunWith(RobolectricTestRunner::class)
class PendingRequestsViewModelTest {
    private val server = StubServer.create()
    private lateinit var fx: GroupsStubFixture

    @After
    fun stop() {
        fx.close()
        server.stop()
    }

    @Test
    fun myPendingRequestsListTheLockedGroupsIAskedToJoin() {
        server.seedAccount("bob", "password1")
        server.seedAccount("alice", "password2")
        val quiet = server.group("bob", "Quiet Club", locked = true)
        val open = server.group("bob", "Gardeners")
        server.join("alice", quiet.id)
        // The open group takes alice in as a member, so it must not appear among the pending
        // groups.
        server.join("alice", open.id)
        fx = GroupsStubFixture(server, "alice")
        val updates = GroupsUpdateService(fx.scope)

        val vm = PendingRequestsViewModel(
            PendingRequestsViewModelInteractors(GetGroupRelationships(fx.repository)), fx.groupsApiService, updates,
            fx.relationships, fx.infoBar,
        )

        // Both conditions are awaited because the list load and the relationships lookup may
        // finish at different times; SUCCEEDED alone could be seen before quiet's relationship
        // arrives.
        fx.awaitUntil { vm.uiState.value.pendingGroupsLoadingState == LoadingState.SUCCEEDED && quiet.id in vm.uiState.value.groupRelationships }
        assertEquals(listOf("Quiet Club"), vm.uiState.value.pendingGroups.map { it.displayName })
        // getValue throws on a missing key, but the wait above already ensured quiet's entry is
        // present.
        assertEquals(true, vm.uiState.value.groupRelationships.getValue(quiet.id).requested)

        // Sent directly on the service without touching the server, so the list must empty from
        // the event alone.
        updates.sendEvent(GroupEvent.CancelledGroupRequest(quiet.id))
        fx.awaitUntil { vm.uiState.value.pendingGroups.isEmpty() }
    }
}
