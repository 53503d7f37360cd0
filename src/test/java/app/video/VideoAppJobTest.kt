/*
 * Drives two view models from a signed-in TruthActivity against one AppServer, which is started
 * once for the whole class. The fullscreen video view model reports a sponsored clip's impression,
 * and the live stream view model's manager loads the channel URL that the server hands out.
 * signedInActivity must run after the server is up and before any ViewModelProvider lookup,
 * because both view models are scoped to the activity it returns. The app's request threads also
 * touch the server's store, so every read of it here is wrapped in synchronized(stub.store).
 * waitFor pumps the paused main looper so that queued app work runs while the test polls.
 */
package app.video

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.chat.model.AdContext
import app.compose.textfield.LiveStreamViewModel
import com.torletor.app.data.api.service.ads.NativeVideoAdData
import com.torletor.app.features.startup.StartupState
import com.torletor.app.features.video.fullscreen.FullScreenVideoViewModel
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.data.models.AdMetrics
import com.torletor.core.data.models.LiveContent
import com.torletor.core.data.models.LiveContentProgram
import java.time.Duration
import org.joda.time.DateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AppServer
import stubs.server.channel
import stubs.server.sponsor

/**
 * Sponsored video and live TV as the app's DI component builds their view models, signed in from the app's
 * start: the fullscreen player records a sponsored video's impression on the server, and the live
 * content carousel plays the stream the server hands out for the centred channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VideoAppJobTest {

    /**
     * Prepares the device and signs alice in before the activity is built, so the launcher intent
     * starts an already signed-in app. It returns only once the startup state is Authenticated,
     * and fails the test if that does not happen within waitFor's 20 seconds.
     */
    private fun signedInActivity(): TruthActivity {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "pw-alice-123")
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).create().get()
        assertTrue(waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Authenticated })
        return activity
    }

    @Test
    fun fullscreenAdImpressionAndLiveCarouselStream() {
        // The double non-null assertion requires startServer to have run and started the stub
        // server.
        val stub = server!!.server!!
        stub.seedAccount("brand", "pw-brand-123")
        // sponsor returns the ad whose seenBy collection the server fills with the ids of accounts
        // that reported an impression.
        val ad = stub.sponsor("brand", "Watch our clip")
        stub.channel(7, "News", "Evening news")
        val activity = signedInActivity()

        // The sponsored video's impression, once.
        val fullscreen = ViewModelProvider(activity)[FullScreenVideoViewModel::class.java]
        // The impression URL is the server's base URL plus the ad's own impression path, so the
        // call made by the view model lands on this ad's record.
        val metrics = AdMetrics(stub.url + "api/v1/truth/ads/impressions/" + ad.impression, DateTime.now().plusDays(1), "Sponsored")
        fullscreen.updateAdData(NativeVideoAdData(AdContext("fullscreen", 0, AdImpressionSource.entries.first()), metrics, null, null))
        fullscreen.trackAdImpression()
        // Waits until any viewer is recorded, then the equality requires exactly alice's id. A
        // second impression or another account would fail it.
        assertTrue(waitFor { synchronized(stub.store) { ad.seenBy.isNotEmpty() } })
        assertEquals(listOf(stub.account("alice").id), synchronized(stub.store) { ad.seenBy.toList() })

        // The carousel's centred channel plays the stream handed out for it.
        val carousel = ViewModelProvider(activity)[LiveStreamViewModel::class.java]
        // Channel 7 and its URL match the channel seeded above, and liveProgram makes the program
        // span the present moment.
        val content = LiveContent(7, "News", "", stub.url + "tv/channels/7", liveProgram())
        // Centring the item is what makes the manager fetch and load the stream; the media item
        // appears asynchronously, hence the wait.
        carousel.manager.onItemCentered(content)
        assertTrue(waitFor { carousel.manager.player.currentMediaItem != null })
        val uri = carousel.manager.player.currentMediaItem!!.localConfiguration!!.uri.toString()
        assertTrue(uri, uri.contains("/media/tv/7/stream.mp3?token="))
        // The text after "token=" keys the server's streams map, whose pair holds the channel id
        // first. For example, "...stream.mp3?token=abc" looks up "abc". An unknown token gives
        // null and fails against 7.
        assertEquals(7, synchronized(stub.store) { stub.store.video.streams[uri.substringAfter("token=")]?.first })
        // Releases the carousel's player so that it does not keep running after the test.
        carousel.manager.release()
    }

    /**
     * The program started ten minutes ago and ends in fifty, so it is on air now; both times are
     * passed as DateTime strings.
     */
    private fun liveProgram() =
        LiveContentProgram("Evening news", null, DateTime.now().minusMinutes(10).toString(), DateTime.now().plusMinutes(50).toString())

    /** Runs the main looper in small steps until [done]. */
    private fun waitFor(done: () -> Boolean): Boolean {
        // Polls for up to 20 seconds of wall time. Each round checks done, advances the paused
        // main looper by 50 ms, then sleeps 20 ms so the server's threads can progress.
        // runCatching counts a check that throws as not done. After the deadline, one last check
        // decides the result.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            if (runCatching(done).getOrDefault(false)) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return runCatching(done).getOrDefault(false)
    }

    companion object {
        /**
         * Shared by every test in the class; it stays null if startServer never assigned it.
         */
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Does nothing when no server was started.
            server?.close()
        }
    }
}
