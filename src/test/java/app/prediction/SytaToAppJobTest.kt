package app.prediction

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.AppUi.tap
import app.AppUi.waitFor
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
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
import stubs.server.createGroup
import stubs.server.market

/**
 * From the app's start: alice opens the Predictions tab, taps the prediction group named on a
 * market's card and lands on the group's profile: its name and description, its conversations (the
 * truths posted in the group, from the server's group timeline) and, under Events, the markets of
 * the card's category. Back on the markets tab, the tab's own list is unchanged.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class SytaToAppJobTest {

    @Test
    fun theGroupOnAMarketCardOpensItsProfile() {
        val stub = server!!.server!!
        synchronized(stub.store) {
            val bob = stub.account("bob")
            val g = stub.store.createGroup(bob, "Harbor Politics", note = "Local races and ballot measures")
            stub.store.createStatus(bob, "Turnout at the harbor precinct looks high", groupId = g.id, groupTimelineVisible = true)
            stub.market("Will the ferry levy pass?", "politics", "local", "Yes" to "0.40").group = g
        }
        stub.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.70")
        stub.market("Who wins the final?", "sports", "football", "Harbor" to "0.55", "River" to "0.45")

        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "pw-alice-123")
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        // The bottom tab by its tag: the markets' house account, shown in the feed, is also named "Predictions".
        assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "bottom_nav_Predictions") })
        assertTrue("the market's group: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Harbor Politics") })
        assertTrue(tap(activity, "Harbor Politics"))
        assertTrue("the group's profile: " + Screen.texts(activity), waitFor(activity) {
            Screen.shows(activity, "Local races and ballot measures") && Screen.shows(activity, "Turnout at the harbor precinct looks high")
        })
        assertTrue(tap(activity, "Events"))
        assertTrue("its category's markets: " + Screen.texts(activity), waitFor(activity) {
            Screen.shows(activity, "Will the bridge open in June?") && !Screen.shows(activity, "Who wins the final?")
        })

        // Back on the markets tab, its own list is the one it showed before the visit.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("the markets tab's list: " + Screen.texts(activity), waitFor(activity) {
            Screen.shows(activity, "Who wins the final?") && Screen.shows(activity, "Will the ferry levy pass?")
        })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
