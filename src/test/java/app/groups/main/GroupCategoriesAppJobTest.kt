package app.groups.main

import app.AppKit
import app.AppUi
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
 * From the app's start: the Groups tab's Discover groups page draws the suggested groups
 * and one carousel per category; "See all" of a category lists that category's groups only.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class GroupCategoriesAppJobTest {

    @Test
    fun aCategoryListsItsGroups() {
        val stub = server!!.server!!
        stub.group("bob", "Gardeners", category = "Hobbies")
        stub.group("bob", "Chess club", category = "Games")

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("Groups", last = true))
            assertTrue(app.tap("Discover groups"))
            assertTrue("the carousels: " + app.texts(),
                app.waitFor { app.shows("Suggested groups") && app.shows("Hobbies") && app.shows("Games") })
            // See all of the Hobbies carousel (after the suggested groups' and Games').
            assertTrue(AppUi.tap(app.activity, "See all", index = 2))
            assertTrue("the category's groups: " + app.texts(),
                app.waitFor { app.shows("Hobbies") && app.showsText("Gardeners") && !app.showsText("Chess club") })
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
