package app.bookmarks2

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.timeline.feeds.RunningApp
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
import app.AppUi.allViews
import app.AppUi.nodes
import start.AppServer
import start.Screen

/**
 * Bookmarks from the app's start, the list: alice bookmarks bob's truth from her Following feed; the
 * tip the bookmark shows opens her bookmarks page, which lists her bookmarked truths (the one
 * bookmarked before too) and their count; its remove-all sheet and the dialog that confirms it
 * remove every bookmark on the server and leave the page empty, and the feed's cards unbookmarked.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BookmarksListAppJobTest {
    @Test
    fun bookmarkOpensTheListWhichRemovesAll() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val older = stub.post("bob", "Kept from last week")
        val truth = stub.post("bob", "Worth keeping")
        val alice = stub.account("alice")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth in the feed: ${app.texts()}", app.waitFor { app.shows("Worth keeping") })
            // Her first bookmark opens the intro sheet (BookmarkIntroAppJobTest) in place of the tip.
            assertTrue(app.tap("bookmark_" + older.id))
            assertTrue("the intro: ${app.texts()}", app.waitFor { app.shows("Got it") })
            assertTrue(app.tap("Got it"))
            assertTrue(app.tap("bookmark_" + truth.id))
            assertTrue("the tip after the bookmark: ${app.texts()}", app.waitFor { app.shows("View bookmarks") })
            assertTrue(app.tap("View bookmarks"))

            assertTrue("the bookmarks page lists both: ${app.texts()}", app.waitFor {
                app.shows("Bookmarks") && app.shows("2 bookmarks") && app.shows("Worth keeping") && app.shows("Kept from last week")
            })

            assertTrue(app.tap("Bookmark options"))
            assertTrue("the remove-all sheet: ${app.texts()}", app.waitFor { app.shows("Cancel") })
            assertTrue(app.tap("Remove all bookmarks"))
            // The dialog stands in a window of its own.
            assertTrue("the dialog that confirms it: ${windowTexts()}", app.waitFor { "All your bookmarks will be removed." in windowTexts() })
            assertTrue(app.tap("Remove"))

            assertTrue("no bookmark left on the server", app.waitFor { alice.bookmarks.isEmpty() })
            assertTrue("the page is empty: ${app.texts()}", app.waitFor { app.shows("No bookmarks yet") && !app.shows("Worth keeping") })
            // Back on the feed, its cards no longer show bookmarked.
            (app.activity as com.torletor.app.ts.TruthActivity).onBackPressedDispatcher.onBackPressed()
            assertTrue("the feed's card not bookmarked: ${app.texts()}", app.waitFor { app.shows("Worth keeping") && app.state("bookmark_" + truth.id) == "" })
        }
    }

    /** The texts of every window on screen (a dialog's too). */
    private fun windowTexts(): List<String> =
        Screen.windowRoots().flatMap { allViews(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }


    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
