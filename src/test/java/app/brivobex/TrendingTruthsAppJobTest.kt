package app.brivobex

import app.profile.ProfileAppKit
import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertFalse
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
 * Job 69 from the app's start: the Discover tab's "See all" by its trending truths opens the
 * trending truths list, the stand-in's most engaged truths first, replies left out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class TrendingTruthsAppJobTest {

    @Test
    fun seeAllOpensTheTrendingTruthsMostEngagedFirst() {
        val stub = server!!.server!!
        stub.post("bob", "A quiet truth")
        val popular = stub.post("carol", "A popular truth")
        stub.post("bob", "A reply to the popular one", inReplyTo = popular.id)
        stub.like("bob", popular.id)
        stub.like("alice", popular.id)
        val app = ProfileAppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("Discover"))
            assertTrue("the tab's trending truths: " + app.texts(), app.tap("see_all_truths"))
            assertTrue("the trending truths list: " + app.texts(), app.waitFor {
                app.shows("hashtag_feed") && !app.shows("discover_timeline") && app.showsText("A quiet truth") && app.showsText("A popular truth")
            })
            val texts = app.texts()
            assertTrue(texts.toString(), app.shows("Trending truths"))
            assertTrue("most engaged first: $texts",
                texts.indexOfFirst { it.contains("A popular truth") } < texts.indexOfFirst { it.contains("A quiet truth") })
            assertFalse("no replies: $texts", app.showsText("A reply to the popular one"))
        } finally {
            app.close()
        }
    }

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
