package app.data.repository

import app.chat.ChatRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The rule the inbox search rests on: recent searches are kept newest first, each once, blank ones
 * not at all, at most ten, per kind of search, and clearing empties only that kind.
 */
@RunWith(RobolectricTestRunner::class)
class RecentSearchesRepositoryTest {
    private val server = StubServer.create()
    private lateinit var rig: ChatRig

    @After
    fun stop() {
        rig.close()
        server.stop()
    }

    @Test
    fun newestFirstOnceEachAtMostTen() {
        server.seedAccount("alice", "password1")
        rig = ChatRig(server, "alice")
        val recents = RecentSearchesRepository(rig.preferences, rig.session, rig.moshi, rig.scope)

        recents.add("pizza", RecentSearchType.Messages)
        recents.add("  ", RecentSearchType.Messages)
        recents.add("lunch", RecentSearchType.Messages)
        recents.add(" pizza ", RecentSearchType.Messages)
        recents.add("hiking", RecentSearchType.Groups)
        assertEquals(listOf("pizza", "lunch"), recents.get(RecentSearchType.Messages))

        (1..12).forEach { recents.add("q$it", RecentSearchType.Messages) }
        assertEquals((12 downTo 3).map { "q$it" }, recents.get(RecentSearchType.Messages))

        recents.clear(RecentSearchType.Messages)
        assertEquals(emptyList<String>(), recents.get(RecentSearchType.Messages))
        assertEquals(listOf("hiking"), recents.get(RecentSearchType.Groups))
    }
}
