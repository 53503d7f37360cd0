package app.profile

import android.content.Intent
import android.net.Uri
import app.AppKit
import com.torletor.app.ts.TruthActivity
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
 * The followers lists from their links: the followers screen (/@bob/followers) lists who follows bob, the following
 * list (/@carol/following) whom carol follows; back from a linked list returns to the feeds. Alice's own
 * list counts a follow made after she signed in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class FollowListLinksAppJobTest {

    @Test
    fun theFollowersAndFollowingListsOpenFromTheirLinks() {
        val stub = server!!.server!!
        stub.follow("carol", "bob")
        stub.follow("carol", "dave")

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue("the feeds: " + app.texts(), app.waitFor { app.shows("Feeds") })
            open(app, "@bob/followers")
            assertTrue("bob's followers: " + app.texts(), app.waitFor { app.shows("@carol") })
            // Back from the linked list returns to the feeds under it
            app.controller.get().onBackPressedDispatcher.onBackPressed()
            assertTrue("the feeds again: " + app.texts(), app.waitFor { app.shows("For You") && !app.shows("@carol") })

            open(app, "@carol/following")
            assertTrue("whom carol follows: " + app.texts(), app.waitFor { app.shows("@bob") && app.shows("@dave") })

            stub.follow("alice", "dave")
            open(app, "@alice/following")
            assertTrue("whom alice follows: " + app.texts(), app.waitFor { app.shows("1 following") && app.shows("@dave") })
        } finally {
            app.close()
        }
    }

    private fun open(app: AppKit, path: String) =
        app.controller.newIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(server!!.baseUrl + path)).setClassName(app.activity, TruthActivity::class.java.name)
        )

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123", "carol" to "pw-carol-123", "dave" to "pw-dave-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
