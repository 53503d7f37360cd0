/*
 * Launches the app signed in as alice and drives the composer through ComposerAppKit's tap and
 * type. Each step is checked by the texts on screen, and the result is checked in the server's
 * group timelines. Both groups are created for alice on the server before launch so the Post to
 * sheet can list them. prepareDevice and signIn must come before the activity is built, and the
 * companion starts the server once for the class and closes it afterwards.
 */
package app.postto

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.galtanex.ComposerAppKit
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
import stubs.server.groupStatuses

/**
 * From the app's start: in the composer the audience button opens the Post to sheet with
 * alice's groups; she picks one, and the truth she posts is in that group's timeline on the
 * stand-in (and not in the other group's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class PostToGroupAppJobTest {
    @Test
    fun aTruthIsPostedToTheChosenGroup() {
        val server = server!!.server!!
        val gardeners = server.group("alice", "Gardeners")
        val cyclists = server.group("alice", "Cyclists")
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "secret123")
        // setup() takes the activity through its creation lifecycle so the taps below find its UI.
        val activity = Robolectric.buildActivity(TruthActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(context, TruthActivity::class.java.name)).setup().get()

        ComposerAppKit.tap(activity, "alice")
        ComposerAppKit.tap(activity, "New truth")
        ComposerAppKit.type("composer_text_field", "Roses are up")
        // Everyone is the audience button's label before a group is chosen; tapping it opens the
        // Post to sheet.
        ComposerAppKit.tap(activity, "Everyone")
        assertTrue("the sheet with alice's groups; screen: " + ComposerAppKit.texts(),
            Screen.waitFor { ComposerAppKit.shows("My groups") && ComposerAppKit.shows("Gardeners") && ComposerAppKit.shows("Cyclists") })
        ComposerAppKit.tap(activity, "Gardeners")

        // Once Gardeners is picked, the composer's label names the group; the test waits for this
        // before submitting.
        assertTrue("the composer posts to the group; screen: " + ComposerAppKit.texts(), Screen.waitFor { ComposerAppKit.shows("Post to Gardeners") })
        ComposerAppKit.tap(activity, "composer_submit")

        val store = server.store
        // Polled under the store's lock; the failure message lists the server's recent requests to
        // show what the app sent.
        assertTrue("in the group's timeline; requests: " + server.recentRequests,
            Screen.waitFor { synchronized(store) { store.groupStatuses(gardeners).any { it.text == "Roses are up" } } })
        // Checked once, after the post is already in Gardeners, so the truth went to that one
        // group only.
        assertTrue(synchronized(store) { store.groupStatuses(cyclists).none { it.text == "Roses are up" } })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
