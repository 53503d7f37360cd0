package app.tags

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.AppUi.tagged
import app.AppUi.tap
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
import stubs.server.cashOf
import stubs.server.fundPredictions
import stubs.server.market
import stubs.server.predictions

/**
 * Insufficient funds, a harmless mistake the app checks for: alice's trading account holds
 * 10¢ and she buys Yes at 40¢ on a market's event. Yes first opens the payment provider's sign-in,
 * as nothing on this device has signed in to it; once the test's own sign-in has (as the order
 * test does), Yes opens the insufficient-funds sheet, which says her cash does not cover it and
 * offers Deposit; Deposit opens the provider's card deposit. No order was placed, no money moved:
 * the stand-in's payment calls answer unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class InsufficientFundsAppJobTest {

    @Test
    fun aBuyTheCashDoesNotCoverOpensTheInsufficientFundsSheet() {
        val stub = server!!.server!!
        stub.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")
        stub.fundPredictions("alice", "0.10")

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
        assertTrue("the market's event", waitFor(activity) { tagged(activity, "event_details") && Screen.shows(activity, "Yes 40¢") })

        assertTrue(tap(activity, "Yes 40¢"))
        assertTrue("the provider's sign-in: " + Screen.texts(activity), waitFor(activity) { tagged(activity, "cdna_login") })
        assertTrue("no sheet", !tagged(activity, "insufficient_funds"))
        signInToThePaymentProvider(context)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("back at the event", waitFor(activity) { tagged(activity, "event_details") && !tagged(activity, "cdna_login") })

        assertTrue(tap(activity, "Yes 40¢"))
        assertTrue("the sheet: " + Screen.texts(activity), waitFor(activity) {
            tagged(activity, "insufficient_funds") && Screen.shows(activity, "Your cash does not cover this order. Deposit to trade.")
        })
        assertTrue("no order screen", !tagged(activity, "order_amount"))

        assertTrue(tap(activity, "Deposit"))
        assertTrue("the provider's card deposit: " + Screen.texts(activity), waitFor(activity) {
            tagged(activity, "card_deposit") && !tagged(activity, "insufficient_funds")
        })
        synchronized(stub.store) {
            assertTrue("no order on the server", stub.store.predictions.orders.isEmpty())
            assertEquals(0, stub.store.cashOf(stub.account("alice")).compareTo(java.math.BigDecimal("0.10")))
        }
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
