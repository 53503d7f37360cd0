/*
 * Builds DraleRioViewModel by hand on a GroupsStubFixture for bob, with the group id passed
 * through SavedStateHandle. It checks that the banned list loads from the server, and that
 * unBanUser clears the ban both on the server and in uiState.
 */
package dralerio

import androidx.lifecycle.SavedStateHandle
import app.data.GroupsUpdateService
import app.domain.groups.UnbanGroupMember
import app.group.GroupsStubFixture
import app.group.interactors.DraleRioInteractors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import relationships.UserRelationshipsCache
import stubs.server.StubServer

/** A group admin sees the banned members and lifts a ban. */
@RunWith(RobolectricTestRunner::class)
class DraleRioViewModelTest {
    private val server = StubServer.create()
    private lateinit var fx: GroupsStubFixture

    @After
    fun stop() {
        fx.close()
        server.stop()
    }

    @Test
    fun theBannedListLoadsAndAnUnbanTakesTheMemberOff() {
        server.seedAccount("bob", "password1")
        val carol = server.seedAccount("carol", "password2")
        val group = server.group("bob", "Gardeners")
        // carol is put into the group's blocked set on the server before the fixture is built, so
        // the first load already sees her.
        group.blocked.add(carol.id)
        fx = GroupsStubFixture(server, "bob")
        val vm = DraleRioViewModel(
            UserRelationshipsCache(), fx.relationships, DraleRioInteractors(UnbanGroupMember(fx.repository)),
            SavedStateHandle(mapOf("groupId" to group.id)), fx.groupsApiService, GroupsUpdateService(fx.scope), fx.infoBar,
        )

        fx.awaitUntil { vm.uiState.value.draleRio.isNotEmpty() }
        assertEquals(listOf("carol"), vm.uiState.value.draleRio.map { it.username })

        vm.unBanUser(carol.id)

        // The server's blocked set and the view model's list are awaited separately, since each
        // changes asynchronously after the call.
        fx.awaitUntil { carol.id !in group.blocked }
        fx.awaitUntil { vm.uiState.value.draleRio.isEmpty() }
        // fx.shown must hold nothing after the unban succeeds.
        assertTrue(fx.shown.isEmpty())
    }
}
