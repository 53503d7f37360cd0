/*
 * Builds VideoPlayerManager instances directly over a SettingsTestKit, whose server, context,
 * scope, preferences and session back every dependency. The tests check the manager's stateFlow,
 * its items and the stored preferences rather than decoded media. Each test gets its managers from
 * manager() and adds them to players so that tearDown releases them before the kit closes. Live
 * items come from show(), which varies only the channel id and the show's start and end. Where a
 * test checks that something did not happen, a 300 ms sleep follows the wait so that late work has
 * time to show.
 */
package app.video.player

import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.chat.model.LiveTVItem
import app.chat.model.StandardVideoItem
import com.torletor.app.data.preferences.TruthPrefKey.ShouldMuteVideo
import app.rumble.RumbleRepository
import app.tv.TvApiServiceImpl
import app.usersettings.SettingsTestKit
import com.torletor.app.data.api.service.rumble.RumbleApi
import com.torletor.app.data.api.service.tv.TvApi
import com.torletor.core.data.models.VideoSpeed
import com.torletor.core.ui.video.VideoLocation
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.channel
import usecase.GetStreamForLiveTV
import usecase.GetStreamForRumble
import usecase.LiveTVPing
import usecase.VideoPlayerManagerInteractors

/**
 * Video and live TV through the app's one video player: a live channel plays the stream the server
 * hands out (at the live edge while the show is on, behind it for a show already over), a wrong
 * channel shows the player's error, a playing channel is pinged, and mute and speed follow the
 * user. Under Robolectric the
 * player cannot decode, so the state the player views render from is what is checked.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerManagerTest {
    private val kit = SettingsTestKit()
    /**
     * The TV and Rumble clients are built on the kit's API, so their requests reach the kit's
     * server.
     */
    private val tv = TvApiServiceImpl(kit.api(TvApi::class.java))
    private val rumble = RumbleRepository(kit.api(RumbleApi::class.java))

    /**
     * Each call builds a fresh manager with its own interactors and volume observer on the main
     * looper. All managers share the kit's preferencesManager, so a preference written by one
     * manager is read by the next, as the mute test relies on.
     */
    private fun manager() = VideoPlayerManager(
        kit.context, tv, rumble, kit.scope,
        VideoPlayerManagerInteractors(GetStreamForLiveTV(kit.scope, tv), GetStreamForRumble(kit.scope, rumble), LiveTVPing(tv, kit.scope)),
        kit.preferencesManager, AudioVolumeObserver(kit.context, Handler(Looper.getMainLooper()), kit.scope), PlayerViewRegistry(), kit.sessionManager,
    )

    private val players = mutableListOf<VideoPlayerManager>()

    @After
    fun tearDown() {
        // Managers are released before kit.close so none keeps using the kit's scope or server
        // afterwards.
        players.forEach { it.release() }
        kit.close()
    }

    /**
     * Only the id "tv-<channel>", the start, the end, the title and the channel id are set; every
     * other field is null or 0L.
     */
    private fun show(channelId: Int, start: DateTime, end: DateTime) =
        LiveTVItem("tv-$channelId", null, null, null, 0L, null, start, end, "News", channelId, null)

    @Test
    fun liveShowPlaysTheChannelsStreamAtTheLiveEdge() {
        // The channel must exist on the server before play, or the stream request fails as in the
        // unknown-channel test.
        kit.server.channel(7, "News", "Evening news")
        val manager = manager().also(players::add)
        val item = show(7, DateTime.now().minusMinutes(10), DateTime.now().plusMinutes(50))

        manager.play("player-1", item)

        kit.awaitUntil("the stream") { manager.stateFlow.value.currentStreamUrl != null }
        val state = manager.stateFlow.value
        val url = state.currentStreamUrl!!
        // The URL is the server's stream path with a token, followed by a fixed bandwidth limit
        // parameter.
        assertTrue(url, url.startsWith(kit.server.url + "media/tv/7/stream.mp3?token="))
        assertTrue(url, url.endsWith("&initialBandwidthLimit=1200000"))
        // The manager writes the URL back into the item as well as into its state.
        assertEquals(url, item.currentStreamUrl)
        // A show still on air plays at the live edge, so the delay is zero.
        assertEquals(0L, state.currentLiveStreamDelay)
        assertEquals("player-1", state.playerId)
        assertEquals(VideoLocation.FEED, state.location)
    }

    @Test
    fun playingLiveChannelIsPingedOnceAMinute() {
        kit.server.channel(7, "News", "Evening news")
        val manager = manager().also(players::add)
        // This show ended a minute ago and is played from position 0, so it plays behind live.
        val item = show(7, DateTime.now().minusMinutes(5), DateTime.now().minusMinutes(1))
        manager.play("player-1", item, position = 0L)
        kit.awaitUntil("the stream") { manager.stateFlow.value.currentStreamUrl != null }

        // The player reports the live channel playing on each tick.
        manager.onPlayingChanged(true)
        // Two playing reports in quick succession must give exactly one ping. The 300 ms sleep
        // after the first ping gives a second one time to appear.
        manager.onPlayingChanged(true)
        kit.awaitUntil("the ping") { synchronized(kit.server.store) { kit.server.store.video.pings.isNotEmpty() } }
        Thread.sleep(300)
        val pings = synchronized(kit.server.store) { kit.server.store.video.pings.toList() }
        assertEquals(1, pings.size)
        assertEquals(7, pings.single().channelId)
        // The ping carries the same delay the manager holds in its state.
        assertEquals(manager.stateFlow.value.currentLiveStreamDelay, pings.single().delay)
        assertTrue(manager.stateFlow.value.isPlaying)
    }

    @Test
    fun showAlreadyOverPlaysBehindLiveFromItsStart() {
        kit.server.channel(7, "News", "Evening news")
        val manager = manager().also(players::add)
        val item = show(7, DateTime.now().minusMinutes(5), DateTime.now().minusMinutes(1))

        manager.play("player-1", item, position = 0L)

        kit.awaitUntil("the stream") { manager.stateFlow.value.currentStreamUrl != null }
        val delay = manager.stateFlow.value.currentLiveStreamDelay
        // The show started five minutes ago and plays from its start, so the delay is about 5 ×
        // 60,000 = 300,000 ms. The upper bound of 310,000 allows for the time between building the
        // item and the request.
        assertTrue("delay $delay", delay in 300_000L..310_000L)
        // The token lies between "token=" and the next '&'; for example
        // "?token=abc&initialBandwidthLimit=1200000" gives "abc". The server's streams map pairs
        // it with the channel and the delay.
        val token = manager.stateFlow.value.currentStreamUrl!!.substringAfter("token=").substringBefore('&')
        assertEquals(7 to delay, kit.server.store.video.streams[token])
    }

    @Test
    fun channelTheServerDoesNotKnowShowsThePlayersError() {
        val manager = manager().also(players::add)
        // Channel 99 is never seeded, so the server has no stream for it.
        manager.play("player-1", show(99, DateTime.now().minusMinutes(10), DateTime.now().plusMinutes(50)))
        kit.awaitUntil("the error") { manager.stateFlow.value.isError }
        // On error no stream URL is set.
        assertEquals(null, manager.stateFlow.value.currentStreamUrl)
    }

    @Test
    fun videoOpenedBeforeTheChannelsStreamArrivesIsNotReplacedByTheChannel() {
        kit.server.channel(7, "News", "Evening news")
        val manager = manager().also(players::add)
        val video = StandardVideoItem("m1", kit.server.url + "media/none.mp4")
        manager.putVideoItem(video.id, video)

        // The live stream is requested, and the video goes fullscreen before the server answers.
        manager.play("player-1", show(7, DateTime.now().minusMinutes(10), DateTime.now().plusMinutes(50)))
        manager.enterFullscreen(video.id)

        // Waits until the server has handed out the stream; after the sleep, the video must still
        // be the current item and the late stream URL must not be adopted.
        kit.awaitUntil("the stream") { synchronized(kit.server.store) { kit.server.store.video.streams.isNotEmpty() } }
        Thread.sleep(300)
        assertSame(video, manager.stateFlow.value.videoItem)
        assertEquals(null, manager.stateFlow.value.currentStreamUrl)
    }

    @Test
    fun muteIsKeptForTheNextPlayerAndSpeedFollowsTheActiveVideo() {
        val manager = manager().also(players::add)
        // A fresh kit has no mute preference stored, and the manager starts unmuted.
        assertFalse(manager.isMuted.value)
        manager.onMuteChanged()
        assertTrue(manager.isMuted.value)
        assertEquals(true, kit.preferencesManager.getValue(ShouldMuteVideo))
        // A second manager reads the stored preference and starts muted.
        assertTrue(manager().also(players::add).isMuted.value)

        val video = StandardVideoItem("m1", kit.server.url + "media/none.mp4")
        manager.putVideoItem(video.id, video)
        // touchVideo makes this video the active one that setSpeed applies to. The speed is stored
        // on the item object itself.
        manager.touchVideo(video.id)
        manager.setSpeed(VideoSpeed.entries.last())
        assertEquals(VideoSpeed.entries.last(), video.videoSpeed)
    }

    @Test
    fun restartRunnableRestartsTheOneVideo() {
        val player = ExoPlayer.Builder(kit.context).build()
        // Sets the media with a start position of 3,000 ms; running the runnable must move it to
        // index 0, position 0, with playWhenReady set.
        player.setMediaItem(MediaItem.fromUri(kit.server.url + "media/none.mp4"), 3_000L)

        PlayerRunnable(player).run()

        assertEquals(0, player.currentMediaItemIndex)
        assertEquals(0L, player.currentPosition)
        assertTrue(player.playWhenReady)
        // This player belongs to no manager, so the test releases it itself.
        player.release()
    }
}
