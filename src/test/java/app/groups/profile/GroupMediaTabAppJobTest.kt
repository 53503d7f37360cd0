/*
 * Starts TruthActivity itself through Robolectric rather than through AppKit. Device preparation,
 * attaching the Compose frame clock to this test, and signing alice in all come before
 * buildActivity, so the activity starts signed in. The test seeds a text-only post and a post
 * given one picture, navigates straight to the group's profile route, switches to Media, and finds
 * the picture by its id-based tag before opening it. The controller is paused, stopped and
 * destroyed in finally, and the class-wide AppServer closes after all tests.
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
 * The profile's Media page: the first commit's media tab shows the group's picture in its grid;
 * the picture opens the media viewer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class GroupMediaTabAppJobTest {

    @Test
    fun theMediaTabShowsTheGroupsPictures() {
        val stub = server!!.server!!
        val hikers = stub.group("bob", "Hikers")
        // The text-only post gives the media grid something to leave out.
        stub.postInGroup("bob", hikers.id, "Words only")
        val withPicture = stub.postInGroup("bob", hikers.id, "The summit")
        // A media list is taken from a fresh post made by postWithMedia and put onto the group
        // post, under the store's lock. single() fails unless exactly one item was made, and that
        // item's id names the grid cell.
        val picture = synchronized(stub.store) {
            withPicture.media = stub.postWithMedia("bob", "The summit, again", "image").media
            withPicture.media.single()
        }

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
            // waitFor retries the tap until the bottom tabs exist; last = true picks the last node
            // matching Groups.
            assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "Groups", last = true) })
            // Goes to the profile by its route with the group id instead of through a list.
            activity.navHandler.navigate(GroupsGraph.GroupProfile.GroupProfileRoute(hikers.id), null)
            // The seeded post's text showing marks the profile as loaded before the tab switch.
            assertTrue("the profile: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "The summit") })

            assertTrue(tap(activity, "Media"))
            // The cell is matched by the tag group_media_ plus the media id, so only this picture
            // counts.
            assertTrue("the picture in the media grid: " + Screen.texts(activity),
                waitFor(activity) { Screen.texts(activity).contains("group_media_" + picture.id) })
            assertTrue(tap(activity, "group_media_" + picture.id))
            assertTrue("the media viewer: " + Screen.texts(activity), waitFor(activity) { Screen.texts(activity).contains("media_viewer") })
        } finally {
            // Runs even after a failed assertion, taking the activity down through its lifecycle
            // in order.
            controller.pause().stop().destroy()
        }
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
