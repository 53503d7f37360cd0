/*
 * Seeds a market and a payment-provider partner id for bob, signs bob in on the device, then
 * launches TruthActivity the way the launcher does. The test drives the activity by visible texts
 * and test tags. Tapping the Yes price must open the onboarding screen holding a WebView, whose
 * last loaded URL is checked for its scheme, path and bob's partner id. The test then checks that
 * there is neither an order screen nor an order on the server. The server is started once for the
 * class and shared by its tests.
 */
package app.cdna.onboarding

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.AppUi.allViews
import app.AppUi.tagged
import app.AppUi.tap
import app.AppUi.waitFor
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import start.Screen
import stubs.server.market
import stubs.server.partnerWithPaymentProvider
import stubs.server.predictions

/**
 * The onboarding with the payment provider: bob, whom the provider knows by a partner id but
 * has not onboarded, buys Yes on a market's event. Instead of the order, the provider's onboarding
 * opens (route predictions/enable_trading/...) with its page in a web view for bob's partner id.
 * No order was placed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class CdnaOnboardingAppJobTest {

    @Test
    fun aBuyBeforeOnboardingOpensTheProvidersOnboardingPage() {
        val stub = server!!.server!!
        // "Yes" to "0.40" prices that outcome at 0.40, which the event screen shows as "Yes 40¢",
        // the text tapped below.
        stub.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")
        // The partner id the provider holds for bob; the onboarding URL must carry this same
        // value.
        val partnerId = stub.partnerWithPaymentProvider("bob")

        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        // Signed in before the activity starts, so the launch opens on the signed-in app with its
        // bottom tabs.
        AppServer.signIn(context, "bob", "pw-bob-123")
        // A launcher start: MAIN action, LAUNCHER category and an explicit class name.
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        // The bottom tab by its tag: the markets' house account, shown in the feed, is also named "Predictions".
        assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "bottom_nav_Predictions") })
        assertTrue("the markets", waitFor(activity) { Screen.shows(activity, "Will the bridge open in June?") })
        assertTrue(tap(activity, "Will the bridge open in June?"))
        // Waits for the event_details tag as well as the price, so the tap below lands once the
        // event screen is up.
        assertTrue("the market's event", waitFor(activity) { tagged(activity, "event_details") && Screen.shows(activity, "Yes 40¢") })

        assertTrue(tap(activity, "Yes 40¢"))
        assertTrue("the onboarding: " + Screen.texts(activity), waitFor(activity) {
            tagged(activity, "cdna_onboarding") && Screen.shows(activity, "Open a trading account") &&
                allViews(activity.window.decorView).any { it is WebView }
        })
        // Robolectric's WebView shadow keeps the last URL loaded, and single() also requires
        // exactly one WebView on screen.
        val page = shadowOf(allViews(activity.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl
        assertTrue(page, page.startsWith("https://") && page.contains("/account-application-ui-service/html/b2b-onboarding.html?"))
        // Uri.parse decodes the query value, so it is compared with the raw partner id.
        assertEquals(partnerId, android.net.Uri.parse(page).getQueryParameter("partnerMemberIdentifier"))
        assertTrue("no order screen", !tagged(activity, "order_amount"))
        // Holds the store's lock while reading its orders.
        assertTrue("no order on the server", synchronized(stub.store) { stub.store.predictions.orders.isEmpty() })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once per class; every test here shares these accounts and any markets it
            // adds.
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
