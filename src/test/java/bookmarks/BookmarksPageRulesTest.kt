package bookmarks

import app.bookmarks.BookmarksApiServiceImpl
import app.data.repository.BookmarksRepository
import app.network.adapter.ApiResponseCallAdapterFactory
import app.support2.getOrNull
import com.torletor.app.data.api.service.bookmarks.BookmarksApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timeline.TimelineTestKit

/**
 * The rules the bookmarks page rests on, through its use cases against the stand-in: the
 * first page takes the page size, the next one follows the page's link and the last has none; the
 * list keeps the order of the bookmarks (the latest first) over both pages and the count is the
 * server's total; removing all empties the list on the server and on the page.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarksPageRulesTest {
    private val kit = TimelineTestKit()

    @After
    fun tearDown() = kit.close()

    private val bookmarks = BookmarksRepository(
        BookmarksApiServiceImpl(
            Retrofit.Builder()
                .baseUrl(kit.server.url)
                .client(OkHttpClient.Builder()
                    .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${kit.settings.token}").build()) }
                    .build())
                .addCallAdapterFactory(ApiResponseCallAdapterFactory(kit.moshi, kit.settings.logger))
                .addConverterFactory(MoshiConverterFactory.create(kit.moshi))
                .build()
                .create(BookmarksApi::class.java),
        ),
        kit.settings.scope,
    )

    @Test
    fun pagesInBookmarkOrderThenRemovesAll() = runBlocking {
        kit.server.seedAccount("bob", "secret456")
        val truths = (1..7).map { kit.server.post("bob", "Truth $it") }
        val alice = kit.server.account("alice")
        truths.forEach { alice.bookmarks.add(it.id) }
        val latestFirst = truths.reversed().map { it.id }
        val list = GetAllBookmarks(bookmarks, kit.repository)

        val first = FetchAllBookmarks(bookmarks, kit.repository).invoke(5).getOrNull()!!
        assertEquals(latestFirst.take(5), list().first().map { it.id })
        assertEquals(7, GetBookmarkCount(bookmarks)().value)

        val second = FetchAllBookmarksNext(bookmarks, kit.repository).invoke(first.link!!.next!!).getOrNull()!!
        assertNull("the last page links no further", second.link?.next)
        assertEquals(latestFirst, list().first().map { it.id })

        assertTrue(RemoveAllBookmarks(bookmarks, kit.repository).invoke().isSuccess)
        assertTrue(alice.bookmarks.isEmpty())
        assertEquals(emptyList<String>(), list().first().map { it.id })
        assertEquals(0, GetBookmarkCount(bookmarks)().value)
    }
}
