package usecase

import app.result.ApiErrorOther
import app.support2.getOrNull
import app.tv.TvApiServiceImpl
import app.usersettings.SettingsTestKit
import com.torletor.app.data.api.service.tv.TvApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.channel

/**
 * Live TV, its server side: the stream a channel hands out through GetStreamForLiveTV,
 * the ping LiveTVPing sends while a channel plays, and the error a wrong channel or delay gives.
 */
@RunWith(RobolectricTestRunner::class)
class LiveTvStreamTest {
    private val kit = SettingsTestKit()
    private val tv = TvApiServiceImpl(kit.api(TvApi::class.java))

    @After
    fun tearDown() = kit.close()

    @Test
    fun channelHandsOutItsStreamAndThePlayerCanLoadIt() {
        kit.server.channel(7, "News", "Evening news")
        val url = runBlocking { GetStreamForLiveTV(kit.scope, tv)(7, 0L) }.getOrNull()!!.url
        assertTrue(url, url.startsWith(kit.server.url + "media/tv/7/stream.mp3?token="))
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        // An MPEG audio frame's sync word.
        assertEquals(0xfffb, (body[0].toInt() and 0xff shl 8) or (body[1].toInt() and 0xff))
    }

    @Test
    fun unknownChannelOrDelayBeforeTheShowFailsWithTheServersCode() = runBlocking {
        kit.server.channel(7, "News", "Evening news")
        val stream = GetStreamForLiveTV(kit.scope, tv)
        assertEquals(ApiErrorOther(404), stream(99, 0L).failureOf())
        // The programme started 10 minutes ago: an hour back is out of the channel's range.
        assertEquals(ApiErrorOther(422), stream(7, 3_600_000L).failureOf())
        assertTrue(stream(7, 60_000L).isSuccess)
    }

    @Test
    fun pingReachesTheServerWithTheDelay() {
        kit.server.channel(7, "News", "Evening news")
        LiveTVPing(tv, kit.scope)(7, 1_500L)
        kit.awaitUntil("the ping") { synchronized(kit.server.store) { kit.server.store.video.pings.isNotEmpty() } }
        val ping = kit.server.store.video.pings.single()
        assertEquals(7, ping.channelId)
        assertEquals(1_500L, ping.delay)
        assertEquals(kit.account.id, ping.accountId)
    }
}
