/*
 * Shares bob's truth into one of alice's groups from the app's start. Alice follows bob and owns a
 * group, Gardeners. From bob's thread, Share opens the system chooser, and its "Share to groups"
 * custom action is fired by hand. That opens the composer quoting bob's truth with the Post to
 * sheet listing her groups. The truth she sends must appear in that group's timeline on the
 * server, quoting bob's.
 */
package app.share

import android.content.Intent
import android.service.chooser.ChooserAction
import androidx.test.core.app.ApplicationProvider
import app.galtanex.ComposerAppKit
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import start.Screen
import stubs.server.groupStatuses

/**
 * From the app's start: Share on bob's truth in alice's feed, then the share sheet's
 * "Share to groups", opens the composer quoting it with the Post to sheet of alice's groups; she
 * picks one, and the truth she posts, quoting bob's, is in that group's timeline on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ShareToGroupsAppJobTest {
    @Test
    fun bobsTruthIsSharedIntoAlicesGroup() {
        // This local name hides the companion's field, so the rest of the test uses the inner
        // server.
        val server = server!!.server!!
        // Alice's group is made on the server before sign-in, so the Post to sheet can list it.
        val gardeners = server.group("alice", "Gardeners")
        // Alice follows bob so his truth reaches her home feed.
        server.follow("alice", "bob")
        val bobs = server.post("bob", "Tomatoes are ripe")
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "secret123")
        val activity = Robolectric.buildActivity(TruthActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(context, TruthActivity::class.java.name)).setup().get()
        assertTrue("bob's truth in alice's feed; screen: " + ComposerAppKit.texts(), Screen.waitFor { ComposerAppKit.shows("Tomatoes are ripe") })

        // Share on bob's truth (in its thread) opens the system share sheet; its "Share to groups" is tapped.
        ComposerAppKit.tap(activity, "truth_" + bobs.id)
        // The focused tag shows the thread opened with bob's truth in focus.
        assertTrue("bob's truth's thread; screen: " + ComposerAppKit.texts(), Screen.waitFor { ComposerAppKit.shows("focused_" + bobs.id) })
        ComposerAppKit.tap(activity, "Share")
        // Every started activity is drained and the last chooser intent kept, since Share may
        // start other activities first.
        val sheet = generateSequence { shadowOf(activity).nextStartedActivity }.lastOrNull { it.action == Intent.ACTION_CHOOSER }
        assertNotNull("the share sheet", sheet)
        // The custom actions come back as ChooserAction objects; the one labelled "Share to
        // groups" must exist exactly once, and its action is sent.
        sheet!!.getParcelableArrayExtra(Intent.EXTRA_CHOOSER_CUSTOM_ACTIONS, ChooserAction::class.java)!!
            .single { it.label.toString() == "Share to groups" }.action.send()

        assertTrue("the Post to sheet with alice's groups over the composer; screen: " + ComposerAppKit.texts(),
            Screen.waitFor { ComposerAppKit.shows("My groups") && ComposerAppKit.shows("Gardeners") })
        ComposerAppKit.tap(activity, "Gardeners")
        // "Post to Gardeners" shows the composer now targets the group.
        assertTrue("the composer posts to the group; screen: " + ComposerAppKit.texts(),
            Screen.waitFor { ComposerAppKit.shows("Post to Gardeners") })
        ComposerAppKit.type("composer_text_field", "Look at these")
        ComposerAppKit.tap(activity, "composer_submit")

        val store = server.store
        // The store is read under its own lock because the app writes to it from other threads.
        assertTrue("in the group's timeline, quoting bob's truth; requests: " + server.recentRequests,
            Screen.waitFor { synchronized(store) { store.groupStatuses(gardeners).any { it.text == "Look at these" && it.quote?.id == bobs.id } } })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Alice's password here must match the one signIn uses; bob only needs to exist to
            // post.
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
