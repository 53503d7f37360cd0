/*
 * Drives the whole app against a class-wide AppServer that is seeded with alice and bob before the
 * class runs and closed after it. The server's data is set up before the activity exists, the
 * device is prepared and alice signed in, and then TruthActivity is launched as the launcher would
 * launch it. Each UI step waits on the paused looper through `waitFor`, and the last check reads
 * the server store under its lock.
 */
package app.predictions.eventdetails

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.AppUi.tagged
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
import stubs.server.market

/**
 * A market's event shows its conversation, the replies to the market (bob's, made on the
 * server), under its contracts; a like from the conversation reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class EventDetailsConversationAppJobTest {

    @Test
    fun theEventShowsItsConversation() {
        // The outer value is null if `startServer` did not run; the inner value is the server's
        // StubServer.
        val stub = server!!.server!!
        val market = stub.market("Will the ferry run on Sunday?", "politics", "local", "Yes" to "0.70")
        // The reply's id is used later to find its like button and to read its reactions.
        val reply = stub.post("bob", "Only if the wind drops", inReplyTo = market.status.id)

        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        // Signing in before the activity is built means its first launch already sees alice's
        // session.
        AppServer.signIn(context, "alice", "pw-alice-123")
        // `setup()` takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        // The tap is retried inside `waitFor` until the bottom tab has been composed.
        assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "bottom_nav_Predictions") })
        assertTrue("the markets", waitFor(activity) { Screen.shows(activity, "Will the ferry run on Sunday?") })
        assertTrue(tap(activity, "Will the ferry run on Sunday?"))
        // All three must hold in the same pass, and on failure the message lists every text on
        // screen.
        assertTrue("the event's conversation: " + Screen.texts(activity), waitFor(activity) {
            tagged(activity, "event_details") && Screen.shows(activity, "Conversations") && Screen.shows(activity, "Only if the wind drops")
        })
        assertTrue("the price chart", tagged(activity, "event_details_chart"))
        // The feed's truth card: the reply names the market's account it answers.
        assertTrue("the reply's card: " + Screen.texts(activity), Screen.shows(activity, "Replying to @predictions"))

        // Each like control is tagged with its post's id, so this taps bob's reply and no other
        // post.
        assertTrue(tap(activity, "like_" + reply.id))
        assertTrue("the like reached the server", waitFor(activity) {
            // Server threads write to the store, so it is read under the store's own lock;
            // reactions are keyed by account id.
            synchronized(stub.store) { reply.reactions[stub.account("alice").id] == "upvote" }
        })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Both accounts exist before the test, and bob's is needed to author the reply.
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The safe call lets teardown pass even if `start` threw.
            server?.close()
        }
    }
}
