/*
 * Checks that HashTagViewModel, given the tag "garden" through its SavedStateHandle, loads that
 * hashtag's timeline from a server seeded with three of bob's posts. The view model is built from
 * DiscoverTimelineKit's server, timeline and group parts, injected through the kit, and read only
 * once its loading state is SUCCEEDED. The kit is closed after each test.
 */
package app.hashtags

import androidx.lifecycle.SavedStateHandle
import app.accounts.service.AccountsMemoryCache
import app.discover.DiscoverTimelineKit
import app.group.GroupCache
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import com.torletor.app.data.api.service.timelines.TimelinesApi
import com.torletor.core.common.ui.loadingstate.LoadingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timelines.api.TimelinesApiServiceImpl

/** A hashtag's timeline, newest first, only the truths that carry the tag. */
@RunWith(RobolectricTestRunner::class)
class HashTagViewModelTest {
    private val t = DiscoverTimelineKit()

    @After
    fun stop() = t.close()

    @Test
    fun theTagsTimelineShowsItsTruthsNewestFirst() {
        t.server.seedAccount("bob", "password2")
        val first = t.server.post("bob", "Seedlings are up #garden")
        // The untagged post sits between the two tagged ones, so a result of exactly two ids shows
        // it was filtered out.
        t.server.post("bob", "Nothing tagged here")
        // Tagged #Garden while the saved tag is lowercase "garden", yet expected in the result, so
        // the match asserted here ignores case.
        val second = t.server.post("bob", "Tomatoes today #Garden")
        val groups = t.kit.groups

        val vm = t.inject(
            HashTagViewModel(
                SavedStateHandle(mapOf("tag" to "garden")), t.kit.rig.relationships, groups.relationships,
                TimelinesApiServiceImpl(t.kit.api(TimelinesApi::class.java), AccountsMemoryCache()),
                t.statusCreatedEdited(), t.timeline.statusEvents, t.timeline.repository, t.videoManager, t.kit.rig.infoBar,
                HashTagInteractors(UpdateGroupCache(GroupCache()), GetGroupRelationships(groups.repository)),
            )
        )

        t.awaitUntil("the hashtag timeline") { vm.uiState.value.loadingState == LoadingState.SUCCEEDED }
        assertEquals("garden", vm.uiState.value.tag)
        // second was posted after first, so newest first puts second.id ahead of first.id.
        assertEquals(listOf(second.id, first.id), vm.uiState.value.feedItems.map { it.id })
    }
}
