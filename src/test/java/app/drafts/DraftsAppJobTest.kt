/*
 * Drives the whole app under Robolectric against a local AppServer seeded with alice, walking one
 * composer draft through save, listing, reopening and a swipe-delete. Each step taps by visible
 * text through ComposerAppKit, then polls with Screen.waitFor, so the assertions tolerate
 * asynchronous network calls and recomposition. After each UI step the test reads the server's
 * store directly to check what it now holds. The companion starts the server once before the
 * class's tests and closes it afterwards. swipeLeft builds raw MotionEvents on the decor view,
 * since the delete action sits behind a swipe on the list row.
 */
package app.drafts

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.galtanex.ComposerAppKit
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/**
 * From the app's start: closing a written truth saves it as a draft (the composer's close
 * sheet), the composer's Drafts button lists it, tapping it opens it in the composer again, and
 * swiping it away in the list (after the question) deletes it on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class DraftsAppJobTest {
    @Test
    fun aSavedDraftIsListedOpenedAndDeleted() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        // The device is prepared and alice signed in before the activity is built, so the launched
        // TruthActivity starts with her session.
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "secret123")
        val activity = Robolectric.buildActivity(TruthActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(context, TruthActivity::class.java.name)).setup().get()
        // The store is read in memory rather than over HTTP, to see what the server holds after
        // each UI step.
        val store = server!!.server!!.store

        // Save: write, close, Save draft.
        ComposerAppKit.tap(activity, "alice")
        ComposerAppKit.tap(activity, "New truth")
        ComposerAppKit.type("composer_text_field", "Saved for later")
        // Cancel on a composer holding text opens the close sheet; its Save draft option is tapped
        // next.
        ComposerAppKit.tap(activity, "Cancel")
        ComposerAppKit.tap(activity, "Save draft")
        // The draft is matched by its drafted flag and the status text in its draft map, not by
        // id, because the UI never shows the id.
        assertTrue("the draft on the stand-in", Screen.waitFor { store.placeholders.values.any { it.drafted && it.draft["status"] == "Saved for later" } })
        // Waiting for the field to disappear means the composer is gone before New truth is tapped
        // again.
        assertTrue("the composer closed", Screen.waitFor { ComposerAppKit.find("composer_text_field") == null })

        // List: the composer's Drafts button.
        ComposerAppKit.tap(activity, "New truth")
        ComposerAppKit.tap(activity, "Drafts")
        assertTrue("the draft listed; screen: " + ComposerAppKit.texts(), Screen.waitFor { ComposerAppKit.shows("Saved for later") })

        // Edit: it opens in the composer with its text.
        ComposerAppKit.tap(activity, "Saved for later")
        // fieldText checks the exact field contents, so this proves the draft's text was loaded
        // into the composer, not merely shown in a row.
        assertTrue("the draft in the composer", Screen.waitFor { ComposerAppKit.fieldText("composer_text_field") == "Saved for later" })
        ComposerAppKit.tap(activity, "Cancel")
        assertTrue("the composer closed", Screen.waitFor { ComposerAppKit.find("composer_text_field") == null })

        // Delete: swipe it away in the list, confirm.
        ComposerAppKit.tap(activity, "New truth")
        ComposerAppKit.tap(activity, "Drafts")
        assertTrue(Screen.waitFor { ComposerAppKit.shows("Saved for later") })
        // The row is found by its test tag because the gesture needs its bounds rather than its
        // text.
        swipeLeft(activity, "draft_row")
        ComposerAppKit.tap(activity, "Delete draft")
        // none passes only when no placeholder of any kind still carries the text.
        assertTrue("the draft deleted on the stand-in", Screen.waitFor { store.placeholders.values.none { it.draft["status"] == "Saved for later" } })
        assertTrue("the list empty; screen: " + ComposerAppKit.texts(), Screen.waitFor { ComposerAppKit.shows("No drafts") })
        // Deleting must not have published it: no status with that text exists.
        assertEquals(0, store.statuses.values.count { it.text == "Saved for later" })
    }

    /** A finger drags the row tagged [tag] toward the start, across most of its width. */
    private fun swipeLeft(activity: android.app.Activity, tag: String) {
        // first throws if no node carries the tag, which fails the test at this point.
        val node = ComposerAppKit.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        val bounds = node.boundsInWindow
        val root = activity.window.decorView
        // The vertical middle of the row, kept for every event so the drag stays horizontal.
        val y = (bounds.top + bounds.bottom) / 2
        val startX = bounds.right - 10f
        val down = SystemClock.uptimeMillis()
        // Every event shares the DOWN time as its downTime, making them one gesture; each is
        // dispatched, then recycled.
        fun event(action: Int, x: Float, t: Long) = MotionEvent.obtain(down, t, action, x, y, 0).also { root.dispatchTouchEvent(it); it.recycle() }
        event(MotionEvent.ACTION_DOWN, startX, down)
        for (i in 1..10) {
            // Ten moves of 8% of the width each reach 80%; for a 400 px row that is 32 px steps
            // ending 320 px left, 16 ms apart, with settle(20) letting each move be processed.
            event(MotionEvent.ACTION_MOVE, startX - i * (bounds.width * 0.08f), down + i * 16L)
            Screen.settle(20)
        }
        // UP lands at the same 80% offset, 176 ms after DOWN, which is 16 ms after the last move
        // at 160 ms.
        event(MotionEvent.ACTION_UP, startX - bounds.width * 0.8f, down + 176L)
        // The long settle lets the swipe finish and the confirm question appear before Delete
        // draft is tapped.
        Screen.settle(1000)
    }

    companion object {
        /**
         * Shared by the class's tests; null until startServer runs.
         */
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The password must match the one signIn uses in the test.
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The safe call skips close when the server was never set.
            server?.close()
        }
    }
}
