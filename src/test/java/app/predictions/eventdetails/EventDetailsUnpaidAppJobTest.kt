package app.predictions.eventdetails

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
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
 * Job 95's refusal for a new user: bob has no trading account with the payment provider (the
 * stand-in answers unpaid: nothing was paid in), so Yes on a market's event opens the provider's
 * onboarding (job 98), which the provider refuses him (it knows no partner id of his): it says so,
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

        assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "Predictions") })
        assertTrue("the markets", waitFor(activity) { Screen.shows(activity, "Will the bridge open in June?") })
        assertTrue(tap(activity, "Will the bridge open in June?"))
        assertTrue("the market's event", waitFor(activity) { tagged(activity, "event_details") && !tagged(activity, "predictions_list") && Screen.shows(activity, "Yes 40¢") })

        assertTrue(tap(activity, "Yes 40¢"))
        assertTrue("the provider's message: " + Screen.texts(activity), waitFor(activity) {
            tagged(activity, "cdna_onboarding") && Screen.shows(activity, "Unable to load. Please try again later.")
        })
        assertTrue("no order screen", !tagged(activity, "order_amount"))
        assertTrue("no order on the server", synchronized(stub.store) { stub.store.predictions.orders.isEmpty() })
    }

    private fun tagged(activity: android.app.Activity, tag: String): Boolean =
        allViews(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Types [text] into the field tagged [tag] (replacing what it held). */
    private fun type(activity: android.app.Activity, tag: String, text: String): Boolean {
        val field = allViews(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            ?.let { n -> (listOf(n) + nodes(n)).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            ?: return false
        field.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(text))
        Screen.settle(500)
        return true
    }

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
            server = AppServer.start(seed = listOf("bob" to "pw-bob-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
