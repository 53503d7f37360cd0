/*
 * Seeds two posts, one with two likes and a reply, on the DiscoverTimelineKit's stub server, then
 * builds BrivoBexViewModel from the kit's services and group pieces. The test waits for loading to
 * succeed and checks the exact order of the feed item ids.
 */
package app.brivobex

import app.discover.DiscoverTimelineKit
import app.group.GroupCache
import app.search.SearchApiServiceImpl
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import com.torletor.app.data.api.service.search.SearchApi
import com.torletor.core.common.ui.loadingstate.LoadingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trending truths list, the most engaged first, without replies. */
@RunWith(RobolectricTestRunner::class)
class BrivoBexViewModelTest {
    private val t = DiscoverTimelineKit()

    @After
    fun stop() = t.close()

    @Test
    fun trendingTruthsMostEngagedFirst() {
        t.server.seedAccount("bob", "password2")
        t.server.seedAccount("carol", "password3")
        val quiet = t.server.post("bob", "A quiet truth")
        val popular = t.server.post("carol", "A popular truth")
        // The reply to the popular truth must not be listed: the expected list below holds only
        // the two top-level ids.
        t.server.post("bob", "A reply", inReplyTo = popular.id)
        t.server.like("bob", popular.id)
        // Two likes on the popular truth and none on the quiet one put popular first.
        t.server.like("alice", popular.id)
        val groups = t.kit.groups

        val vm = t.inject(
            BrivoBexViewModel(
                SearchApiServiceImpl(t.kit.api(SearchApi::class.java)), t.timeline.statusEvents, t.kit.rig.relationships,
                groups.relationships, t.timeline.repository,
                BrivoBexInteractors(GetGroupRelationships(groups.repository), UpdateGroupCache(GroupCache())),
                t.videoManager, t.kit.rig.infoBar,
            )
        )

        t.awaitUntil("the trending truths") { vm.uiState.value.loadingState == LoadingState.SUCCEEDED }
        // Exact list equality checks the order, the reply's absence and that nothing else is
        // listed.
        assertEquals(listOf(popular.id, quiet.id), vm.uiState.value.feedItems.map { it.id })
    }
}
