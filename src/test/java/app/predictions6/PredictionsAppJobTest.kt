package app.predictions6

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.AppUi
import app.AppUi.tap
import app.AppUi.waitFor
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import stubs.server.market

/**
 * From the app's start: alice, signed in, opens the Predictions tab of the real app
 * (Application, DI component, TruthActivity, the signed-in host) and sees the markets the stand-in
 * holds, with their prices; a category chip (the first commit's chips show the category's name)
 * narrows the list to that category, and Watch puts a market on her watchlist on the server. The
 * market search, as the first commit's search bar runs it (typed, then the keyboard's search
 * key), lists the markets the server finds, or the empty state when none matches; Yes opens the
 * outside app's store page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class PredictionsAppJobTest {

    @Test
    fun thePredictionsTabListsNarrowsAndWatchesMarkets() {
        val stub = server!!.server!!
        val bridge = stub.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")
        stub.market("Who wins the final?", "sports", "football", "Harbor" to "0.55", "River" to "0.45")

        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "pw-alice-123")
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        // The bottom tab by its tag: the markets' house account, shown in the feed, is also named "Predictions".
        assertTrue("the bottom tabs: " + Screen.texts(activity), waitFor(activity) { tap(activity, "bottom_nav_Predictions") })
        assertTrue("the markets: " + Screen.texts(activity), waitFor(activity) {
            Screen.shows(activity, "Will the bridge open in June?") && Screen.shows(activity, "Who wins the final?")
        })
        assertTrue("with their prices", Screen.shows(activity, "Yes 40¢") && Screen.shows(activity, "No 60¢"))

        // Yes (and No) open the outside app; not installed, its store page opens.
        assertTrue(tap(activity, "Yes 40¢"))
        assertEquals("market://details?id=com.og.app.android", shadowOf(context).nextStartedActivity?.dataString)

        assertTrue(tap(activity, "Sports"))
        assertTrue("sports only: " + Screen.texts(activity), waitFor(activity) {
            Screen.shows(activity, "Who wins the final?") && !Screen.shows(activity, "Will the bridge open in June?")
        })
        assertTrue(tap(activity, "Politics"))
        assertTrue("politics only", waitFor(activity) {
            Screen.shows(activity, "Will the bridge open in June?") && !Screen.shows(activity, "Who wins the final?")
        })

        assertFalse(bridge.watchers.isNotEmpty())
        assertTrue(tap(activity, "Watch"))
        assertTrue("watched on the server", waitFor(activity) { synchronized(stub.store) { bridge.watchers.isNotEmpty() } })
        assertTrue("and marked", waitFor(activity) { Screen.shows(activity, "Watching") })

        assertTrue("typed", search(activity, "final"))
        assertTrue("the search's markets: " + Screen.texts(activity), waitFor(activity) {
            Screen.shows(activity, "Who wins the final?") && !Screen.shows(activity, "Will the bridge open in June?")
        })
        assertTrue(search(activity, "harbour ferry"))
        assertTrue("no match: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "No markets found") })
    }

    /** Types [query] into the search bar and presses the keyboard's search key. */
    private fun search(activity: TruthActivity, query: String): Boolean {
        fun field() = AppUi.unmergedNodes(activity).firstOrNull {
            it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsActions.OnImeAction) != null
        }
        val typed = field()?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(query)) ?: return false
        if (!typed || !waitFor(activity) { field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == query }) return false
        return field()?.config?.get(SemanticsActions.OnImeAction)?.action?.invoke() ?: false
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
