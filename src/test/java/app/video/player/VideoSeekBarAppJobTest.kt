/*
 * Finds the seek bar's window bounds through its "video_scrubber" test tag in the unmerged
 * semantics tree. It then dispatches raw MotionEvents to the activity's decor view at fractions of
 * the bar's width. Each dispatch is followed by 16 ms of main-looper idling, so the event is
 * handled before the next one. The position checks allow a window of a few seconds around each
 * target on a video of about a minute.
 */
package app.video.player

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.AppKit
import app.AppUi
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import start.AppServer
import stubs.server.postWithMedia

/**
 * The video seek bar from the app's start: a tap at three quarters of the inline player's bar
 * moves bob's minute-long video there, and a finger dragged back to a quarter moves it there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class VideoSeekBarAppJobTest {

    @Test
    fun aTapAndADragOnTheSeekBarMoveTheVideo() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        stub.postWithMedia("bob", "Bob's clip", "video")

        val app = AppKit("alice", "secret123")
        try {
            val player = (app.activity as TruthActivity).videoManager
            // The duration must be known first; before that, a fraction of the bar maps to no
            // position.
            assertTrue("playing: " + app.texts(), app.waitFor { app.shows("Pause") && player.duration > 0 })
            val bar = AppUi.unmergedNodes(app.activity)
                .first { it.config.getOrNull(SemanticsProperties.TestTag) == "video_scrubber" }.boundsInWindow
            // down is taken once, so the events of both gestures carry the same down time.
            val down = SystemClock.uptimeMillis()
            fun touch(action: Int, fraction: Float) {
                // For example, a bar with left 0 and width 400 at fraction 0.75 gives x = 300; y
                // is always the bar's vertical centre.
                val x = bar.left + bar.width * fraction
                app.activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, bar.center.y, 0))
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            }

            touch(MotionEvent.ACTION_DOWN, 0.75f)
            touch(MotionEvent.ACTION_UP, 0.75f)
            // Three quarters of 60,000 ms is 45,000, which lies within the accepted range of
            // 42,000 to 52,000.
            assertTrue("at three quarters: " + player.getCurrentPosition(), app.waitFor { player.getCurrentPosition() in 42_000L..52_000L })

            touch(MotionEvent.ACTION_DOWN, 0.75f)
            // The drag moves back in several steps, so the events arrive as a drag across the bar
            // rather than a single jump.
            listOf(0.65f, 0.5f, 0.35f, 0.25f).forEach { touch(MotionEvent.ACTION_MOVE, it) }
            touch(MotionEvent.ACTION_UP, 0.25f)
            // A quarter of 60,000 ms is 15,000, which lies within 12,000 to 22,000.
            assertTrue("at a quarter: " + player.getCurrentPosition(), app.waitFor { player.getCurrentPosition() in 12_000L..22_000L })
        } finally {
            // Closes the app even when an assertion above fails.
            app.close()
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
