/*
 * Starts the whole app from a launcher intent with alice signed in and drives it through AppUi's
 * tap and waitFor. Each step is checked by the texts on screen, and the reblog itself is checked
 * in the server's store. prepareDevice and signIn run on the application context before the
 * activity is built, so it opens already signed in. The market is created on the server before
 * launch so the Predictions tab can load it, and the companion starts one server for the class and
 * closes it afterwards.
 */
package app.ops

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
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
 * From the app's start: alice opens the Predictions tab, taps a market's ReTruth count and,
 * in its menu, ReTruth: the server records her reblog of the market and the app says so.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class RetruthPredictionAppJobTest {

    @Test
    fun aMarketIsRetruthedFromItsMenu() {
        val stub = server!!.server!!
        // One market with a single Yes outcome priced at 0.40; the reblog must point at its
        // status.
        val bridge = stub.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")

        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "pw-alice-123")
        // setup() takes the activity through its creation lifecycle so its UI can be queried
        // straight away.
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        // The bottom tab by its tag: the markets' house account, shown in the feed, is also named "Predictions".
        assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "bottom_nav_Predictions") })
        // "ReTruth 0" is the market's count label before any reblog; waiting for it means the
        // market list has loaded.
        assertTrue("the market: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "ReTruth 0") })
        assertTrue(tap(activity, "ReTruth 0"))
        // The menu counts only when it offers ReTruth and not Undo ReTruth, meaning the market is
        // not yet retruthed; tap returns false until the item exists, which keeps waitFor polling.
        assertTrue("the menu: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Undo ReTruth").not() && tap(activity, "ReTruth") })
        // Exactly one status must be alice's reblog of the market's status, counted under the
        // store's lock; a duplicate reblog would also fail this check.
        assertTrue("retruthed on the server", waitFor(activity) {
            synchronized(stub.store) { stub.store.statuses.values.count { it.reblogOf?.id == bridge.status.id && it.account.username == "alice" } } == 1
        })
        // The confirmation text is awaited only after the server has recorded the reblog.
        assertTrue("and said so: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "ReTruthed") })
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
