/*
 * Builds GroupNonMemberBottomSheetViewModel by hand from real use cases over a GroupsStubFixture
 * bound to a StubServer. It checks two cases: requesting access joins the group and closes the
 * sheet, and a missing group id shows an error and closes it. Each test seeds accounts, creates
 * the fixture for a signed-in user, builds the view model from SavedStateHandle arguments and
 * polls the fixture until the expected navigation or state appears.
 */
package app.groups.report

import androidx.lifecycle.SavedStateHandle
import app.domain.groups.JoinGroup
import app.group.GroupCache
import app.group.GroupsStubFixture
import app.usecase.groups.GetCurrentGroup
import app.usecase.groups.GetGroupMembers
import app.usecase.groups.SetGroupMembersAvatars
import appstate.AppStateManager
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import relationships.UserRelationshipsCache
import sheetinteractors.GroupNonMemberBottomSheetInteractors
import stubs.server.StubServer

/** A non-member joins a group from its sheet, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GroupNonMemberBottomSheetViewModelTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh server.
     */
    private val server = StubServer.create()
    /**
     * Each test assigns it after seeding, and stop() closes it before stopping the server.
     */
    private lateinit var fx: GroupsStubFixture

    @After
    fun stop() {
        fx.close()
        server.stop()
    }

    private fun viewModel(args: Map<String, Any?>): GroupNonMemberBottomSheetViewModel {
        val cache = GroupCache()
        // A dynamic proxy that throws on any call, so the test fails loudly if the view model
        // touches app state in these flows.
        val appState = Proxy.newProxyInstance(AppStateManager::class.java.classLoader, arrayOf(AppStateManager::class.java)) { _, m, _ -> error("not used: ${m.name}") } as AppStateManager
        return GroupNonMemberBottomSheetViewModel(
            fx.relationships, UserRelationshipsCache(), appState, fx.navHandler,
            GroupNonMemberBottomSheetInteractors(GetCurrentGroup(cache), GetGroupMembers(fx.repository, SetGroupMembersAvatars(cache)), JoinGroup(fx.repository)),
            SavedStateHandle(args), fx.infoBar,
        ).also { it.navHandlerField = fx.navHandler }
    }

    @Test
    fun requestingAccessJoinsTheGroupAndClosesTheSheet() {
        server.seedAccount("bob", "password1")
        val alice = server.seedAccount("alice", "password2")
        val group = server.group("bob", "Gardeners")
        fx = GroupsStubFixture(server, "alice")

        val vm = viewModel(mapOf("groupId" to group.id))
        fx.awaitUntil { vm.stateFlow.value.memberAvatarsUris.isNotEmpty() } // bob's avatar, from the members call
        vm.requestAccess()

        // Closing the sheet shows up as an "up" navigation, and the server and relationship cache
        // are checked only after it.
        fx.awaitUntil { "up" in fx.navigations }
        assertTrue(alice.id in group.members)
        assertEquals(true, fx.relationships.relationshipsFlow.value[group.id]?.isMember)
    }

    @Test
    fun aSheetWithoutAGroupShowsTheErrorAndCloses() {
        server.seedAccount("alice", "password2")
        fx = GroupsStubFixture(server, "alice")

        // No groupId argument at all; the view model is expected to show the generic error and
        // navigate up by itself.
        viewModel(emptyMap())

        fx.awaitUntil { "up" in fx.navigations && fx.shown.isNotEmpty() }
        assertEquals(listOf("An unknown error occurred"), fx.shownTexts())
    }
}
