package app.predictions.eventdetails

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.AppUi.tagged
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
import stubs.server.predictions

/**
 * The order's refusal for a new user: bob has no trading account with the payment provider (the
 * stand-in answers unpaid: nothing was paid in), so Yes on a market's event opens the provider's
 * onboarding, which the provider refuses him (it knows no partner id of his): it says so,
 * and no order screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class EventDetailsUnpaidAppJobTest {

    @Test
    fun aNewUserIsToldTradingWaitsOnThePaymentProvider() {
        val stub = server!!.server!!
        stub.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")

        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "bob", "pw-bob-123")
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        // The bottom tab by its tag: the markets' house account, shown in the feed, is also named "Predictions".
        assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "bottom_nav_Predictions") })
        assertTrue("the markets", waitFor(activity) { Screen.shows(activity, "Will the bridge open in June?") })
        assertTrue(tap(activity, "Will the bridge open in June?"))
        assertTrue("the market's event", waitFor(activity) { tagged(activity, "event_details") && !tagged(activity, "prediction_card") && Screen.shows(activity, "Yes 40¢") })

        assertTrue(tap(activity, "Yes 40¢"))
        assertTrue("the provider's message: " + Screen.texts(activity), waitFor(activity) {
            tagged(activity, "cdna_onboarding") && Screen.shows(activity, "Unable to load. Please try again later.")
        })
        assertTrue("no order screen", !tagged(activity, "order_amount"))
        assertTrue("no order on the server", synchronized(stub.store) { stub.store.predictions.orders.isEmpty() })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("bob" to "pw-bob-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
