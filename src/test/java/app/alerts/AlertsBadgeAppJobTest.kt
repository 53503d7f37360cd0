package app.alerts

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.AppUi.allNodes
import app.AppUi.labels
import app.AppUi.shows
import app.AppUi.tap
import app.AppUi.waitFor
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import start.Screen

/**
 * The Alerts tab's badge from the app's start: alice has the Alerts tab open when bob, then carol, follow her.
 * Each follow reaches the app over the streaming connection as the one grouped follow alert (its
 * total growing), and the Alerts tab's badge counts each new alert once: 1, then 2; so does the
 * Follows chip.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class AlertsBadgeAppJobTest {

    @Test
    fun theBadgeCountsEachNewAlertOnce() {
        val stub = server!!.server!!
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        ComposeFrameClock.attachToThisTest()
        AppServer.signIn(context, "alice", "pw-alice-123")
        val controller = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup()
        val activity = controller.get()
        try {
            assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "Alerts") })
            assertTrue("the chips", waitFor(activity) { shows(activity, "Follows") })
            // The streaming connection is open before anyone acts.
            assertTrue("alice's stream", waitFor(activity) { synchronized(stub.store) { stub.store.sockets.any { it.account.username == "alice" } } })

            stub.follow("bob", "alice")
            assertTrue("one new alert: " + badge(activity), waitFor(activity) { badge(activity) == "1" })
            stub.follow("carol", "alice")
            assertTrue("the badge moves on: " + badge(activity), waitFor(activity) { badge(activity) != "1" })
            assertEquals("two new alerts, counted once each", "2", badge(activity))
            assertTrue("the Follows chip adds up: " + Screen.texts(activity), waitFor(activity) { shows(activity, "Follows 2") })
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** The count the Alerts tab shows beside its name ("" for none). */
    private fun badge(activity: android.app.Activity): String =
        allNodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "bottom_nav_Alerts" }
            ?.let { n -> (labels(n) + n.children.flatMap { labels(it) }).firstOrNull { it.toIntOrNull() != null } }
            .orEmpty()

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123", "carol" to "pw-carol-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
