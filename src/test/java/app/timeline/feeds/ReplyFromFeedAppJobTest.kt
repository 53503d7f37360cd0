/*
 * Drives the real app through RunningApp against a seeded AppServer to check that a reply started
 * from a feed row's reply action reaches the server under the right truth. Each test seeds the
 * server first, signs alice in, waits for the row and taps its reply_<id> tag. It then types into
 * composer_text_field, taps composer_submit and polls the server's store under its lock. Both
 * tests share the one server started for the class, so follows and posts made by one test are
 * still there when the other runs.
 */
package app.timeline.feeds

import com.torletor.app.ts.TorleTorApplication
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
import stubs.server.postWithMedia

/**
 * From the app's start: alice replies to bob's truth from its row in her Following feed;
 * the composer opens for the reply, showing bob's truth, and Post puts the reply on the server under
 * bob's truth.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReplyFromFeedAppJobTest {
    @Test
    fun replyFromTheFeedRow() {
        // The first !! fails if startServer has not run; the inner value is the stub whose store
        // the assertions read.
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val truth = stub.post("bob", "What do you think?")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth in the feed: ${app.texts()}", app.waitFor { app.shows("What do you think?") })
            assertTrue(app.tap("reply_" + truth.id))
            assertTrue("the composer shows the truth it answers: ${app.texts()}", app.waitFor {
                // The composer is told apart from the feed this way: the row's reply_ tag is gone
                // while the answered truth's text is still shown.
                app.shows("composer_text_field") && !app.shows("reply_" + truth.id) && app.shows("What do you think?")
            })
            // type returns false until a node with this label and a SetText action exists, so it
            // is retried inside waitFor while the composer is still being laid out.
            assertTrue("the composer: ${app.texts()}", app.waitFor { app.type("composer_text_field", "I agree, bob") })
            assertTrue(app.waitFor { app.tap("composer_submit") })
            assertTrue("the reply on the server under bob's truth", app.waitFor {
                // inReplyTo?.id matches only a reply to this truth; a status with no inReplyTo
                // never matches.
                synchronized(stub.store) { stub.store.statuses.values.any { it.text.contains("I agree, bob") && it.inReplyTo?.id == truth.id } }
            })
        }
    }

    @Test
    fun replyToAPictureWithoutText() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        // A picture without text, as a media-only post leaves it (the seeding helper needs some text first).
        val truth = stub.postWithMedia("bob", "-", "image").also { synchronized(stub.store) { it.text = "" } }

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's picture in the feed: ${app.texts()}", app.waitFor { app.shows("reply_" + truth.id) })
            assertTrue(app.tap("reply_" + truth.id))
            assertTrue("the composer: ${app.texts()}", app.waitFor { app.type("composer_text_field", "Nice picture") })
            assertTrue(app.waitFor { app.tap("composer_submit") })
            assertTrue("the reply on the server under bob's picture", app.waitFor {
                synchronized(stub.store) { stub.store.statuses.values.any { it.text.contains("Nice picture") && it.inReplyTo?.id == truth.id } }
            })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // alice's password here must match the one the tests give RunningApp.
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
