package cdna.login

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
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
import app.navigation.routes.PredictionsAuthRequiredRoute
import stubs.server.fundPredictions
import stubs.server.market

/**
 * The sign-in with the payment provider (route predictions/auth_required/..., registered with
 * the predictions screens). No first-commit button opens it: it is driven the way the first commit
 * would reach it, its route through the running app's NavHandler, here for alice (onboarded, with
 * no sign-in with the provider on this device) about to buy Yes. It says trading and deposits need
 * that sign-in; back returns to the markets.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class CdnaLoginAppJobTest {

    @Test
    fun theProvidersSignInSaysWhatItIsFor() {
        val stub = server!!.server!!
        val market = stub.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")
        stub.fundPredictions("alice", "5.00")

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

        activity.navHandler.navigate(PredictionsAuthRequiredRoute(market.eventId, market.contracts.first().id, "yes"), null)
        assertTrue("the sign-in: " + Screen.texts(activity), waitFor(activity) {
            tagged(activity, "cdna_login") && Screen.shows(activity, "Sign in to the payment provider") &&
                Screen.shows(activity, "Trading and deposits need your sign-in with the payment provider.")
        })

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("back to the markets", waitFor(activity) { !tagged(activity, "cdna_login") && Screen.shows(activity, "Will the bridge open in June?") })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
