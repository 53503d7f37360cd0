/*
 * Opens two groups' profiles one over the other in the real TruthActivity and checks that each
 * shows only its own group's truth, including after going back. The first profile is reached
 * through Discover groups and the second by navigating to its route through navHandler. The return
 * uses the back dispatcher, so the first profile comes back from the back stack. Each group gets
 * one distinct post, and every check asks both for its own text and for the other's absence. alice
 * is signed in before the activity is built; the server starts and closes once for the class.
 */
package app.groups.profile

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.AppUi.shows
import app.AppUi.tap
import app.AppUi.waitFor
import app.alerts.ComposeFrameClock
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
import app.navigation.routes.GroupsGraph
import stubs.server.postWithMedia

/**
 * Two groups' profiles on the back stack each list their own group's truths: bob's Beekeepers,
 * then (over it) his Anglers, then back to Beekeepers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class GroupProfileOwnTruthsAppJobTest {

    @Test
    fun eachProfileListsItsOwnGroupsTruths() {
        val stub = server!!.server!!
        // Distinct texts in each group make any leak of one group's truths into the other's
        // profile visible.
        val bees = stub.group("bob", "Beekeepers")
        stub.postInGroup("bob", bees.id, "The honey is in")
        val anglers = stub.group("bob", "Anglers")
        stub.postInGroup("bob", anglers.id, "Trout are biting")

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
            assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "Groups", last = true) })
            // alice has joined neither group, so Beekeepers is reached through Discover groups.
            assertTrue("the Discover groups page", waitFor(activity) { tap(activity, "Discover groups") })
            assertTrue("the group to discover: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Beekeepers") })
            assertTrue(tap(activity, "Beekeepers"))
            // Waiting for the truth ensures the first profile has loaded its list before the
            // second is pushed over it.
            assertTrue("Beekeepers' truth: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "The honey is in") })

            // Anglers' profile over it, as a link to the group opens it.
            activity.navHandler.navigate(GroupsGraph.GroupProfile.GroupProfileRoute(anglers.id), null)
            // The absence check fails if the Anglers profile lists Beekeepers' truth or if both
            // profiles' truths are on screen at once.
            assertTrue("Anglers' truth alone: " + Screen.texts(activity),
                waitFor(activity) { Screen.shows(activity, "Trout are biting") && !Screen.shows(activity, "The honey is in") })

            // The system back pops the Anglers profile and returns to the Beekeepers one below it.
            activity.onBackPressedDispatcher.onBackPressed()
            // Back on Beekeepers, its own truth must show again and none of the Anglers truth from
            // the profile that sat over it.
            assertTrue("Beekeepers' truth alone again: " + Screen.texts(activity),
                waitFor(activity) { Screen.shows(activity, "The honey is in") && !Screen.shows(activity, "Trout are biting") })
        } finally {
            // Runs even after a failed assertion, taking the activity down through its lifecycle
            // in order.
            controller.pause().stop().destroy()
        }
    }

    /**
     * The server lives for the whole class, so groups seeded here stay in its store for any later
     * test.
     */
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
