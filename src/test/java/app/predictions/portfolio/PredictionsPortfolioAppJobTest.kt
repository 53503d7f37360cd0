package app.predictions.portfolio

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

/**
 * From the app's start: alice, whose trading account a test funded with $100 and who holds
 * 10 YES shares of a market bought at 40¢, opens the Predictions tab and taps Wallet: the
 * portfolio shows her cash and the value of her positions as the stand-in computes them, her
 * position under Positions, and nothing under Watchlist until she watches a market.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class PredictionsPortfolioAppJobTest {

    @Test
    fun theWalletOpensThePortfolio() {
        val stub = server!!.server!!
        val bridge = stub.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")
        stub.fundPredictions("alice", "100")
        stub.buyShares("alice", bridge.contracts.first().id, 10)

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
        // No sign-in of the payment provider on this device: the wallet says trading waits on it.
        assertTrue("the wallet's notice: " + Screen.texts(activity), waitFor(activity) {
            Screen.shows(activity, "Trading opens once the payment provider has set up your account.")
        })
        assertTrue("the portfolio's balance: " + Screen.texts(activity), waitFor(activity) {
            Screen.shows(activity, "Portfolio") && Screen.shows(activity, "Cash $96.00") && Screen.shows(activity, "Positions $4.00")
        })
        assertTrue("her position: " + Screen.texts(activity), waitFor(activity) {
            Screen.shows(activity, "Yes · Yes · 10 shares at 40¢")
        })
        assertTrue(tap(activity, "Watchlist"))
        assertTrue("nothing watched yet", waitFor(activity) { Screen.shows(activity, "Nothing here yet") })
        // A watched market's row opens its event.
        synchronized(stub.store) { bridge.watchers.add(stub.account("alice").id) }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor(activity) { tap(activity, "Wallet") })
        assertTrue(waitFor(activity) { tap(activity, "Watchlist") })
        assertTrue("watched: " + Screen.texts(activity), waitFor(activity) { tap(activity, "Will the bridge open in June?") })
        assertTrue("its event: " + Screen.texts(activity), waitFor(activity) { app.AppUi.tagged(activity, "event_details") })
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
