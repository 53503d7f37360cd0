/*
 * Checks that alice's own profile title counts a truth she posts from it, with no refresh. Only
 * alice is seeded, so her profile starts at zero truths. After the composer submits, the title
 * must change to the singular "1 Truth".
 */
package app.profile

import app.AppKit
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * A profile after posting a truth: the title of alice's own profile counts the truth she posts from it, without
 * a refresh.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class ProfileTruthsCountAppJobTest {

    @Test
    fun aPostedTruthIsCountedInTheTitle() {
        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("drawer_profile"))
            // Zero is the start because the class seeds no truths.
            assertTrue("her profile: " + app.texts(), app.waitFor { app.shows("0 Truths") })
            assertTrue(app.tap("New truth"))
            // Typing is retried in waitFor because the composer's field exists only after the
            // composer opens.
            assertTrue(app.waitFor { app.type("composer_text_field", "Counting my truths") })
            assertTrue(app.tap("composer_submit"))
            // The singular form is expected at a count of one.
            assertTrue("the count: " + app.texts(), app.waitFor { app.shows("1 Truth") })
        } finally {
            app.close()
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
