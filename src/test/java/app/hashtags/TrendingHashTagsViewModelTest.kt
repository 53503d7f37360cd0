/*
 * Checks that TrendingHashTagsViewModel, fed through the search API by a server seeded with three
 * tagged posts, lists the hashtags most used first once its loading state is SUCCEEDED. The server
 * is made with each test instance, while the kit is made only after seeding. Both are closed after
 * the test.
 */
package app.hashtags

import app.discover.DiscoverKit
import app.search.SearchApiServiceImpl
import com.torletor.app.data.api.service.search.SearchApi
import com.torletor.core.common.ui.loadingstate.LoadingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The trending hashtags, most used this week first, as the server counts them from the truths. */
@RunWith(RobolectricTestRunner::class)
class TrendingHashTagsViewModelTest {
    private val server = StubServer.create()
    /**
     * Left unset until the test body runs, because the kit is made only after the posts exist.
     */
    private lateinit var kit: DiscoverKit

    @After
    fun stop() {
        kit.close()
        server.stop()
    }

    @Test
    fun trendingHashtagsMostUsedFirst() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        server.post("bob", "Tomatoes are in #garden")
        server.post("bob", "Seedlings up #garden #spring")
        // garden is now in three posts and spring in one, which fixes the expected order garden,
        // spring.
        server.post("alice", "Compost day #garden")
        kit = DiscoverKit(server, "alice")

        val vm = kit.rig.inject(TrendingHashTagsViewModel(SearchApiServiceImpl(kit.api(SearchApi::class.java)), kit.rig.infoBar))

        kit.awaitUntil("the trending hashtags") { vm.uiState.value.hashTagsLoadingState == LoadingState.SUCCEEDED }
        assertEquals(listOf("garden", "spring"), vm.uiState.value.hashTags.map { it.name })
    }
}
