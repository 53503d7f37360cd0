package predictions.sell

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
import stubs.server.buyShares
import stubs.server.fundPredictions
import stubs.server.market
import stubs.server.setPrice

/**
 * Job 97 from the app's start: alice, whose trading account a test funded with $100, holds 10 YES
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

        assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "Predictions") })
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
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
