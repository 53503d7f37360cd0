/*
 * Builds CreateGroupViewModel over a GroupsStubFixture signed in as alice, against a stub server
 * where bob already owns "Gardeners". Each name typed is checked against the server in the
 * background, so the test polls the state with awaitUntil rather than reading it at once. After a
 * free name is accepted, submitGroup writes the details to the fixture's repository and navigates
 * to the membership step.
 */
package app.group.create

import app.data.MediaUpdateService
import app.group.GroupsStubFixture
import app.group.interactors.CreateGroupInteractors
import app.images.ImageProcessor
import app.images.UriAccessor
import app.errors.Str
import app.usecase.groups.SaveGroup
import buildinfo.AppBuildInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/** The details step of creating a group; a name already taken is shown under the field. */
@RunWith(RobolectricTestRunner::class)
class CreateGroupViewModelTest {
    private val server = StubServer.create()
    /**
     * Assigned inside the test once the server holds alice's account, because the fixture is built
     * for that account; stop() reads it afterwards.
     */
    private lateinit var fx: GroupsStubFixture

    @After
    fun stop() {
        // The fixture is closed before the server it talks to is stopped.
        fx.close()
        server.stop()
    }

    @Test
    fun aTakenNameIsAnErrorAndAFreeOneGoesOnToMembership() {
        server.seedAccount("bob", "password1")
        server.seedAccount("alice", "password2")
        server.group("bob", "Gardeners")
        fx = GroupsStubFixture(server, "alice")
        val context = RuntimeEnvironment.getApplication()
        val vm = CreateGroupViewModel(
            fx.navHandler, UriAccessor(context.contentResolver, context, AppBuildInfo(baseUrl = server.url)),
            ImageProcessor(fx.appInstanceManager), CreateGroupInteractors(SaveGroup(fx.repository)),
            fx.groupsApiService, fx.infoBar, MediaUpdateService(fx.scope), fx.appInstanceManager,
        ).also { it.navHandlerField = fx.navHandler }

        // Differs from the seeded "Gardeners" only in case, yet it is still reported as taken.
        vm.onNameChanged("gardeners")
        vm.onDescriptionChanged("Tomatoes and roses")
        fx.awaitUntil { vm.state.value.groupNameError != null }
        assertTrue((vm.state.value.groupNameError as Str).value.isNotBlank())
        assertTrue(vm.uiState.value.isGroupNameError)

        // The trailing space is dropped before saving: the saved name is "Bakers".
        vm.onNameChanged("Bakers ")
        // The test submits only after both the message and the flag have cleared for the new name.
        fx.awaitUntil { vm.state.value.groupNameError == null && !vm.state.value.isGroupNameError }
        vm.submitGroup()

        // The saved details are read right after submitGroup without waiting; only the navigation
        // is awaited.
        val saved = fx.repository.getGroupDetails()!!
        assertEquals("Bakers", saved.displayName)
        assertEquals("Tomatoes and roses", saved.note)
        fx.awaitUntil { fx.navigations.isNotEmpty() }
        assertEquals(listOf("group/create/membership"), fx.navigations)
        // A successful submit shows nothing in the info bar.
        assertNull(fx.shown.firstOrNull())
    }
}
