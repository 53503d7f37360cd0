package app.predictions.eventdetails

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.AppUi.tagged
import app.AppUi.tap
import app.AppUi.type
import app.AppUi.waitFor
import app.predictions.cdna.CdnaAuthManager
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
import stubs.server.fundPredictions
import stubs.server.market
import stubs.server.predictions

/**
 * From the app's start: alice, whose trading account a test funded with $10 (the
 * stand-in's payment provider then shows her onboarded), opens the Predictions tab, taps a market
 * and sees its event with the price of each side; Yes opens the payment provider's sign-in, as
 * nothing on this device has signed in to it. Once a test's own call has (as it funded her), Yes
 * opens the order screen. Placing with no
 * amount, or with more than her balance, says why and orders nothing; $4 buys 10 shares at 40¢,
 * which the stand-in fills against her cash.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class EventDetailsOrderAppJobTest {

    @Test
    fun aMarketOpensItsEventAndAnOrderIsPlaced() {
        val stub = server!!.server!!
        val bridge = stub.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")
        stub.fundPredictions("alice", "10")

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
        assertTrue(tap(activity, "Will the bridge open in June?"))
        assertTrue("the market's event: " + Screen.texts(activity), waitFor(activity) {
            tagged(activity, "event_details") && !tagged(activity, "prediction_card") &&
                Screen.shows(activity, "Will the bridge open in June?") && Screen.shows(activity, "Open · 1 contract") && Screen.shows(activity, "Yes 40¢")
        })

        assertTrue(tap(activity, "Yes 40¢"))
        assertTrue("the provider's sign-in: " + Screen.texts(activity), waitFor(activity) { tagged(activity, "cdna_login") })
        assertTrue("no order screen", !tagged(activity, "order_amount"))
        signInToThePaymentProvider(context)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("back at the event", waitFor(activity) { tagged(activity, "event_details") && !tagged(activity, "cdna_login") })

        assertTrue(tap(activity, "Yes 40¢"))
        assertTrue("the order screen: " + Screen.texts(activity), waitFor(activity) {
            tagged(activity, "order_amount") && Screen.shows(activity, "Buy Yes · Yes") && Screen.shows(activity, "Balance $10.00")
        })
        assertTrue(tap(activity, "Place order"))
        assertTrue("nothing to buy", waitFor(activity) { Screen.shows(activity, "Enter an amount that buys at least one share") })

        assertTrue(type(activity, "order_amount", "20"))
        assertTrue(waitFor(activity) { Screen.shows(activity, "Shares 50") })
        assertTrue(tap(activity, "Place order"))
        assertTrue("funds short", waitFor(activity) { Screen.shows(activity, "Insufficient funds: add funds to place this order") })
        assertTrue("and no order on the server", synchronized(stub.store) { stub.store.predictions.orders.isEmpty() })

        assertTrue(type(activity, "order_amount", "4"))
        assertTrue(waitFor(activity) { Screen.shows(activity, "Shares 10") })
        assertTrue(tap(activity, "Place order"))
        assertTrue("filled: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Order filled") && Screen.shows(activity, "Balance $6.00") })
        val order = synchronized(stub.store) { stub.store.predictions.orders.values.single() }
        assertEquals("FILLED", order.status)
        assertEquals(bridge.contracts.first().id, order.contract.id)
    }

    /** The test's own sign-in to the payment provider: the token its login would hand this device. */
    private fun signInToThePaymentProvider(context: TorleTorApplication) {
        val component = context.generatedComponent()
        val provider = component.javaClass.getDeclaredField("cdnaAuthManagerProvider").apply { isAccessible = true }.get(component)
        (provider.javaClass.getMethod("get").apply { isAccessible = true }.invoke(provider) as CdnaAuthManager).setAuthToken("test-provider-token")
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
