/*
 * Drives the live-stream view model's manager against the kit's stub server. Two channels, 7 and
 * 8, are seeded and read back through TvRepository; items are then centred, and the test waits on
 * the player, the URL cache and the preload entries. streamsHandedOut counts the stream URLs the
 * server has issued for one channel, which is how reuse and refetching are measured. Player errors
 * are fed straight into a PlayerEventListener built on the same manager. tearDown releases the
 * manager before closing the kit.
 */
package app.compose.textfield

import android.net.Uri
import android.os.Looper
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import app.actions.LiveContentStreamUrlProviderImpl
import app.data.repository.TvRepository
import app.usersettings.SettingsTestKit
import com.torletor.app.data.api.service.tv.TvApi
import com.torletor.core.data.models.LiveContent
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.channel

/**
 * The live content carousel of the home timeline: the channel centred in the row plays
 * the stream the server hands out and its neighbour is preloaded; a URL already fetched is used
 * again; a stream the server refuses is fetched once more, then shows the error; a channel
 * without a stream shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class LiveContentCarouselJobTest {
    private val kit = SettingsTestKit()
    private val tv = TvRepository(kit.api(TvApi::class.java))
    private val vm = LiveStreamViewModel(kit.context, LiveContentStreamUrlProviderImpl(tv))
    private val manager get() = vm.manager

    @After
    fun tearDown() {
        manager.release()
        kit.close()
    }

    /**
     * Counts, under the store's lock, the stream entries whose first element equals channelId. One
     * fetch for channel 7 gives 1, and a refetch after a refusal gives 2.
     */
    private fun streamsHandedOut(channelId: Int) = synchronized(kit.server.store) { kit.server.store.video.streams.values.count { it.first == channelId } }

    /**
     * Seeds both channels before reading, so each test gets channels 7 and 8 in that order.
     * getOrThrow fails the test if the repository returns a failure.
     */
    private fun liveContents(): List<LiveContent> {
        kit.server.channel(7, "News", "Evening news")
        kit.server.channel(8, "Sport", "Match of the day")
        return runBlocking { tv.getLiveContents() }.getOrThrow()
    }

    @Test
    fun centredChannelPlaysItsStreamAndTheNextIsPreloaded() {
        val contents = liveContents()
        assertEquals(listOf(7, 8), contents.map { it.channelId })

        manager.onItemCentered(contents[0], contents)
        kit.awaitUntil("the stream playing") { manager.player.currentMediaItem != null }
        val url = manager.cachedUrl(7)!!
        assertTrue(url, url.startsWith(kit.server.url + "media/tv/7/stream.mp3?token="))
        assertEquals(Uri.parse(url), manager.player.currentMediaItem!!.localConfiguration!!.uri)
        // Channel 8 sits one step after the centred channel 7 in the list, and its preload entry
        // is expected at rank 1.
        kit.awaitUntil("the neighbour preloaded") { manager.preloadEntries[8] != null }
        assertEquals(1, manager.preloadEntries.getValue(8).rank)

        // Centring the first channel again uses the URL already fetched.
        manager.onItemCentered(contents[1], contents)
        // The wait on currentContent only confirms that channel 7 is current again. The count of 1
        // that follows is what shows no second URL was requested.
        manager.onItemCentered(contents[0], contents)
        kit.awaitUntil("the first channel again") { manager.currentContent.value?.channelId == 7 }
        assertEquals(1, streamsHandedOut(7))
    }

    @Test
    fun refusedStreamIsFetchedOnceMoreThenShowsTheError() {
        val contents = liveContents()
        manager.onItemCentered(contents[0], contents)
        kit.awaitUntil("the stream") { manager.cachedUrl(7) != null }
        val listener = PlayerEventListener(manager)
        // Builds a 403 InvalidResponseCodeException wrapped as ERROR_CODE_IO_BAD_HTTP_STATUS,
        // aimed at the URL cached for channel 7. The literal fallback is used only when nothing is
        // cached.
        fun refused() = PlaybackException("refused", HttpDataSource.InvalidResponseCodeException(403, "Forbidden", IOException(), emptyMap(),
            DataSpec(Uri.parse(manager.cachedUrl(7) ?: "http://x/")), ByteArray(0)), PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)

        listener.onPlayerError(refused())
        kit.awaitUntil("a fresh URL") { streamsHandedOut(7) == 2 }
        // Runs the main looper's pending work after the refetch, before the second refusal
        // arrives. The second error must then end in Error with playWhenReady off and no third
        // URL.
        shadowOf(Looper.getMainLooper()).idle()
        listener.onPlayerError(refused())
        assertEquals(PlaybackState.Error, manager.playbackState.value)
        assertEquals(false, manager.player.playWhenReady)
        assertEquals(2, streamsHandedOut(7))
    }

    @Test
    fun channelWithoutAStreamShowsTheError() {
        // Channel 99 is never seeded, so the server has no stream for it. This call passes no list
        // of neighbours.
        val gone = liveContents()[0].copy(channelId = 99)
        manager.onItemCentered(gone)
        kit.awaitUntil("the error") { manager.playbackState.value == PlaybackState.Error }
        assertEquals(null, manager.cachedUrl(99))
    }
}
