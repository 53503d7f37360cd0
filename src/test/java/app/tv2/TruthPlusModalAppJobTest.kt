/*
 * Drives the Feeds tab through AppKit to check the Truth+ button. The first tap shows the sheet,
 * and Start free trial launches a view intent for the Truth+ store page. A second tap, made right
 * afterwards, must open that page again without the sheet. Store launches are detected from the
 * intents Robolectric records for the activity, not from anything on screen.
 */
package app.tv2

import android.content.Intent
import app.AppKit
import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * Truth+ from the Feeds tab: its top bar's Truth+ button opens the Truth+ sheet, whose Start free
 * trial opens the Truth+ app's store page outside the app; within the week after the sheet showed,
 * the button opens that page directly.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class TruthPlusModalAppJobTest {

    @Test
    fun theTruthPlusButtonOpensTheSheetThenTheStore() {
        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("Truth+"))
            assertTrue("the Truth+ sheet: " + app.texts(), app.waitFor { app.shows("Start free trial") })
            assertTrue(app.tap("Start free trial"))
            assertTrue("the store page of Truth+", app.waitFor { storeOpened(app) })
            assertTrue("the sheet closed: " + app.texts(), app.waitFor { !app.shows("Start free trial") })

            assertTrue(app.tap("Truth+"))
            assertTrue("within the week, the store page again", app.waitFor { storeOpened(app) })
            // Checked once, right after the store page was seen, rather than awaited.
            assertFalse("and no sheet: " + app.texts(), app.shows("Start free trial"))
        } finally {
            // In finally, so the activity is torn down even when an assertion fails.
            app.close()
        }
    }

    /**
     * nextStartedActivity returns and removes the next recorded intent, and null ends the
     * sequence. any stops at the first view intent whose data ends with the Truth+ id, so earlier
     * intents are consumed. Because of that, the second check needs a launch made after the first
     * match.
     */
    private fun storeOpened(app: AppKit): Boolean =
        generateSequence { shadowOf(app.activity).nextStartedActivity }
            .any { it.action == Intent.ACTION_VIEW && it.dataString.orEmpty().endsWith("id=com.torletor.android.app.plus") }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // alice's password must match the one given to AppKit.
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
