package predictions.sell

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
import stubs.server.buyShares
import stubs.server.fundPredictions
import stubs.server.market
import stubs.server.setPrice

/**
 * From the app's start: alice, whose trading account a test funded with $100, holds 10 YES
 * shares bought at 40¢; the price has risen to 60¢. From the portfolio she opens the position's
 * sheet, taps Sell, keeps the whole position, reviews and confirms: the sold screen shows what the
 * filled order paid out, and back in the portfolio her cash holds it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class SellPositionAppJobTest {

    @Test
    fun aPositionIsSoldFromThePortfolio() {
        val stub = server!!.server!!
        val bridge = stub.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")
        stub.fundPredictions("alice", "100")
        stub.buyShares("alice", bridge.contracts.first().id, 10)
        synchronized(stub.store) { stub.store.setPrice(bridge.contracts.first().id, "0.60") }

        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "pw-alice-123")
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        // The bottom tab by its tag: the markets' house account, shown in the feed, is also named "Predictions".
        assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "bottom_nav_Predictions") })
        assertTrue("the markets", waitFor(activity) { Screen.shows(activity, "Will the bridge open in June?") })
        assertTrue(tap(activity, "Wallet"))
        assertTrue("her position: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Yes · Yes · 10 shares at 60¢") })
        assertTrue(tap(activity, "Yes · Yes · 10 shares at 60¢"))
        assertTrue("the position's sheet: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Yes · 10 shares at 60¢") })
        assertTrue(tap(activity, "Sell"))
        assertTrue("the sale to edit: " + Screen.texts(activity), waitFor(activity) {
            Screen.shows(activity, "Sell Yes · Yes") && Screen.shows(activity, "Estimated payout $6.00")
        })
        assertTrue(tap(activity, "Review"))
        assertTrue("the sale to confirm: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "10 shares at 60¢") })
        assertTrue(tap(activity, "Confirm sale"))
        assertTrue("sold: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Sold 10 shares · paid out $6.00") })
        assertTrue(tap(activity, "Done"))
        assertTrue("the cash it paid: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Cash $102.00") })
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
