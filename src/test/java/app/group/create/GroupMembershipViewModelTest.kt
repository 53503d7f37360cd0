/*
 * Stores a NewGroupCacheModel through SaveGroup first, as the details step leaves it, and then
 * builds GroupMembershipViewModel whose interactors all share that same repository. setVisibility
 * followed by createGroup sends the group to the stub server. The test then inspects the server's
 * own store, checking the group's fields, the creator's role, the single navigation to the new
 * profile and the final loading state.
 */
package app.group.create

import app.data.GroupsUpdateService
import androidx.lifecycle.SavedStateHandle
import app.chat.model.NewGroupCacheModel
import app.group.GroupCache
import app.group.GroupsStubFixture
import app.group.interactors.GroupMembershipInteractors
import app.images.ImageProcessor
import app.images.UriAccessor
import app.usecase.groups.CreateGroup
import app.usecase.groups.GetGroup
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.SaveGroup
import app.usecase.groups.UpdateGroup
import app.usecase.groups.UpdateGroupCache
import buildinfo.AppBuildInfo
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.groups.GroupVisibility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/** The membership step creates the group from the saved details and opens its profile. */
@RunWith(RobolectricTestRunner::class)
class GroupMembershipViewModelTest {
    private val server = StubServer.create()
    private lateinit var fx: GroupsStubFixture

    @After
    fun stop() {
        fx.close()
        server.stop()
    }

    @Test
    fun aMembersOnlyGroupIsCreatedLockedAndItsProfileOpens() {
        // The returned account is kept so that its id can look up the creator's role on the new
        // group.
        val alice = server.seedAccount("alice", "password2")
        fx = GroupsStubFixture(server, "alice")
        val context = RuntimeEnvironment.getApplication()
        // The cached visibility is Unknown; the choice made through setVisibility is what reaches
        // the server, while the name and the tags pass through unchanged.
        SaveGroup(fx.repository).saveGroup(
            NewGroupCacheModel("Bakers", "We bake", GroupVisibility.Unknown, true, listOf("bread"), null, null),
        )
        val vm = GroupMembershipViewModel(
            fx.relationships, fx.navHandler, UriAccessor(context.contentResolver, context, AppBuildInfo(baseUrl = server.url)),
            ImageProcessor(fx.appInstanceManager), fx.repository,
            GroupMembershipInteractors(
                GetGroup(fx.repository, UpdateGroupCache(GroupCache())), GetGroupRelationships(fx.repository),
                CreateGroup(fx.repository), UpdateGroup(fx.repository),
            ),
            fx.infoBar, SavedStateHandle(), fx.analytics, GroupsUpdateService(fx.scope),
        ).also { it.navHandlerField = fx.navHandler }

        // Choosing MembersOnly is stored by the server as "members_only" and also leaves the group
        // locked.
        vm.setVisibility(GroupVisibility.MembersOnly)
        vm.createGroup()

        // The navigation is the signal that creation has finished; single() then fails if the
        // server holds no group or more than one.
        fx.awaitUntil { fx.navigations.isNotEmpty() }
        val group = server.store.groups.values.single()
        assertEquals("Bakers", group.name)
        assertEquals("members_only", group.visibility)
        assertTrue(group.locked)
        assertEquals(listOf("bread"), group.tags)
        // Roles are keyed by account id, and the creator gets "owner".
        assertEquals("owner", group.roles[alice.id])
        // The profile route carries the server-assigned id of the new group and isNew=true.
        assertEquals(listOf("group/profile?groupId=${group.id}&isNew=true"), fx.navigations)
        assertEquals(UiLoadingState.SUCCEEDED, vm.uiState.value.uiLoadingState)
    }
}
