package app.groups.hashtag

import app.AppKit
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
 * A group's hashtag timeline, from the app's start: alice, signed in, opens bob's group
 * Gardeners from the Groups tab, goes to its Topics tab and taps #roses; the group hashtag screen
 * (GroupHashTagTruthsScreen over GroupHashTagTruthsViewModel, the group tag timeline of the
 * stand-in) shows the group's truths with that tag, and neither the group's other truths nor a
 * #roses truth posted outside the group.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class GroupHashtagAppJobTest {

    @Test
    fun aTopicOfTheGroupOpensItsTaggedTruths() {
        val stub = server!!.server!!
        val gardeners = stub.group("bob", "Gardeners", note = "Growing things together")
        stub.postInGroup("bob", gardeners.id, "The #roses are blooming")
        stub.postInGroup("bob", gardeners.id, "Planted the #tulips today")
        stub.post("bob", "My neighbour's #roses are red")

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue("the bottom tabs", app.tap("Groups", last = true))
            assertTrue("the Discover groups page", app.tap("Discover groups"))
            assertTrue("the group to discover: " + app.texts(), app.tap("Gardeners"))
            assertTrue("the group's profile: " + app.texts(), app.waitFor { app.shows("group_profile_name") })
            assertTrue(app.tap("Topics"))
            assertTrue("the group's topics: " + app.texts(), app.tap("#roses"))

            assertTrue("the group's #roses truth: " + app.texts(), app.waitFor { app.showsText("The #roses are blooming") })
            assertTrue("the tag in the top bar", app.shows("#roses"))
            assertFalse("another tag's truth", app.showsText("Planted the #tulips today"))
            assertFalse("a #roses truth outside the group", app.showsText("My neighbour's #roses are red"))
        } finally {
            app.close()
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
