package cdna.login

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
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
 * Job 98's sign-in with the payment provider (route predictions/auth_required/..., registered with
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

        assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "Predictions") })
        assertTrue("the markets", waitFor(activity) { Screen.shows(activity, "Will the bridge open in June?") })

        activity.navHandler.navigate(PredictionsAuthRequiredRoute(market.eventId, market.contracts.first().id, "yes"), null)
        assertTrue("the sign-in: " + Screen.texts(activity), waitFor(activity) {
            tagged(activity, "cdna_login") && Screen.shows(activity, "Sign in to the payment provider") &&
                Screen.shows(activity, "Trading and deposits need your sign-in with the payment provider.")
        })

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("back to the markets", waitFor(activity) { !tagged(activity, "cdna_login") && Screen.shows(activity, "Will the bridge open in June?") })
    }

    private fun tagged(activity: android.app.Activity, tag: String): Boolean =
        allViews(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Settles until [condition], drawing the window each time (only a draw lays out what changed in the unshown test window). */
    private fun waitFor(activity: android.app.Activity, condition: () -> Boolean): Boolean {
        val root = activity.window.decorView
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))
        return Screen.waitFor {
            root.draw(canvas)
            condition()
        }
    }

    /** Runs the click action of the nearest clickable around the first node labelled [label]. */
    private fun tap(activity: android.app.Activity, label: String): Boolean {
        val nodes = allViews(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        val hit = nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(label, ignoreCase = true) } }
            ?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            ?: return false
        hit.config[SemanticsActions.OnClick].action?.invoke()
        Screen.settle(500)
        return true
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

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
