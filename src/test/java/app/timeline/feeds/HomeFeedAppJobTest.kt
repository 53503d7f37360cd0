package app.timeline.feeds

import android.app.Activity
import android.content.Intent
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.test.core.app.ApplicationProvider
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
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
 * Job 20 (read the home timeline) through the real Application, DI component and activity: a
 * signed-in user opens the app on the Feeds tab, whose first feed (Following) shows the truths of
 * the accounts the user follows, from the server stand-in, and not those of others.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeFeedAppJobTest {
    @Test
    fun followingFeedShowsTruthsOfFollowedAccounts() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        stub.post("bob", "Hello from bob")
        stub.post("carol", "Carol is not followed")
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "secret123")

        app.alerts.ComposeFrameClock.attachToThisTest()
        val controller = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup()
        try {
            val shown = waitFor { Screen.shows(resumed(), "Hello from bob") }
            assertTrue("the followed account's truth is shown: ${Screen.texts(resumed())}", shown)
            assertTrue(Screen.shows(resumed(), "Following"))
            assertFalse(Screen.shows(resumed(), "Carol is not followed"))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** Settles the app until [condition] holds, laying out what changed (the test's window draws no frames). */
    private fun waitFor(condition: () -> Boolean): Boolean = Screen.waitFor {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        Screen.layOut()
        condition()
    }

    /** The activity on screen (the app may recreate the one it was launched with). */
    private fun resumed(): Activity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).first()

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456", "carol" to "secret789"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
