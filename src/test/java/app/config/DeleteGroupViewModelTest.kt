/*
 * Checks DeleteGroupViewModel against a StubServer with bob as the group's owner. In the owner's
 * case, deleting must produce exactly one navigation to the goodbye route and remove the group
 * from the store. In the member's case, alice joins and tries to delete; the server's refusal text
 * must be shown, and the group and navigations must stay unchanged. Each test builds its
 * GroupsStubFixture for the signed-in user, so fx must be assigned before stop runs.
 */
package app.config

import androidx.lifecycle.SavedStateHandle
import app.group.GroupsStubFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The owner deletes a group; anyone else is refused with the server's message. */
@RunWith(RobolectricTestRunner::class)
class DeleteGroupViewModelTest {
    private val server = StubServer.create()
    /**
     * lateinit because the fixture needs the signed-in name, which each test picks after seeding
     * its accounts.
     */
    private lateinit var fx: GroupsStubFixture

    @After
    fun stop() {
        fx.close()
        server.stop()
    }

    /**
     * The group id reaches the view model through SavedStateHandle under "groupId".
     * navHandlerField is set after construction so the fixture records the navigations.
     */
    private fun viewModel(groupId: String) =
        DeleteGroupViewModel(SavedStateHandle(mapOf("groupId" to groupId)), fx.groupsApiService, fx.infoBar, fx.analytics)
            .also { it.navHandlerField = fx.navHandler }

    @Test
    fun theOwnerDeletesTheGroupAndSeesTheGoodbye() {
        server.seedAccount("bob", "password1")
        val group = server.group("bob", "Gardeners")
        fx = GroupsStubFixture(server, "bob")
        val vm = viewModel(group.id)
        vm.showDeleteGroupDialog()
        assertTrue(vm.uiState.value.showDeleteGroupDialog)

        vm.deleteGroup()

        fx.awaitUntil { fx.navigations.isNotEmpty() }
        assertEquals(listOf("group/${group.id}/manage/goodbye"), fx.navigations)
        assertFalse(server.store.groups.containsKey(group.id))
    }

    @Test
    fun aMemberCannotDeleteTheGroup() {
        server.seedAccount("bob", "password1")
        server.seedAccount("alice", "password2")
        val group = server.group("bob", "Gardeners")
        server.join("alice", group.id)
        fx = GroupsStubFixture(server, "alice")

        viewModel(group.id).deleteGroup()

        // Waits for a shown message before asserting, so the refused call has finished by the time
        // the store and navigations are checked.
        fx.awaitUntil { fx.shown.isNotEmpty() }
        assertEquals(listOf("Only the owner can delete the group"), fx.shownTexts())
        assertTrue(server.store.groups.containsKey(group.id))
        assertTrue(fx.navigations.isEmpty())
    }
}
