/*
 * Builds TrendingGroupsViewModel from real join, leave and relationship use cases over a
 * GroupsStubFixture bound to a StubServer, with alice signed in. It then checks that the trending
 * list and alice's relationship to each group both load.
 */
package app.groups.trending

import app.domain.groups.JoinGroup
import app.domain.groups.LeaveGroup
import app.group.GroupsStubFixture
import app.usecase.groups.GetGroupRelationships
import com.torletor.core.common.ui.loadingstate.LoadingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Browsing the trending groups, with my relationship to each. */
@RunWith(RobolectricTestRunner::class)
class TrendingGroupsViewModelTest {
    /**
     * Fresh for each test instance; stop() closes the fixture first and then the server.
     */
    private val server = StubServer.create()
    private lateinit var fx: GroupsStubFixture

    @After
    fun stop() {
        fx.close()
        server.stop()
    }

    @Test
    fun theTrendingGroupsLoadWithMyRelationships() {
        server.seedAccount("bob", "password1")
        server.seedAccount("alice", "password2")
        val gardeners = server.group("bob", "Gardeners")
        val bakers = server.group("bob", "Bakers")
        // alice joins only Bakers, so the two groups differ in membership and their relationships
        // can be told apart.
        server.join("alice", bakers.id)
        fx = GroupsStubFixture(server, "alice")

        val vm = TrendingGroupsViewModel(
            TrendingGroupsInteractors(JoinGroup(fx.repository), LeaveGroup(fx.repository), GetGroupRelationships(fx.repository)),
            fx.relationships, fx.repository, fx.groupsApiService, fx.infoBar,
        )

        // Both conditions are awaited, since a succeeded list does not by itself mean both
        // relationships are in the map.
        fx.awaitUntil { vm.uiState.value.trendingGroupsLoadingState == LoadingState.SUCCEEDED && vm.uiState.value.groupRelationships.size == 2 }
        // Compared as sets, so the order the server returns does not matter.
        assertEquals(setOf("Gardeners", "Bakers"), vm.uiState.value.trendingGroups.map { it.displayName }.toSet())
        assertEquals(true, vm.uiState.value.groupRelationships.getValue(bakers.id).isMember)
        assertEquals(false, vm.uiState.value.groupRelationships.getValue(gardeners.id).isMember)
    }
}
