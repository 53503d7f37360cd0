/*
 * Launches the app signed in as alice, opens a prediction group from the Predictions tab and posts
 * through the group's floating button, then checks that the post is a reply on the server. The
 * group and its market are created together under the store's lock, with the market's group set to
 * the new group, before the app starts. Nodes are found with AppUi's tap, waitFor and allNodes,
 * text is entered through ComposerAppKit, and the companion's server is shared by the class.
 */
package app.prediction

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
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
import stubs.server.createGroup
import stubs.server.market

/**
 * Attaching a prediction: the prediction group's button opens the composer on the group's
 * market ("Post to" its title), and the truth is posted as a reply to the market's status.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class PredictionComposerAppJobTest {

    @Test
    fun theGroupsButtonPostsToItsMarket() {
        val stub = server!!.server!!
        // The group is created and the market linked to it within one hold of the store's lock.
        val market = synchronized(stub.store) {
            val g = stub.store.createGroup(stub.account("alice"), "Ferry Watch", note = "Crossings and fares")
            stub.market("Will the ferry levy pass?", "politics", "local", "Yes" to "0.40").also { it.group = g }
        }
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "pw-alice-123")
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()
        assertTrue(waitFor(activity) { tap(activity, "bottom_nav_Predictions") })
        assertTrue(waitFor(activity) { tap(activity, "Ferry Watch") })
        // The group's floating button (TruthFab), labelled by its icon; the closed drawer's own "New truth" lies left of the window.
        assertTrue(waitFor(activity) { Screen.shows(activity, "Crossings and fares") })
        // Picks the last clickable node labelled "New truth" whose right edge is above 0, which
        // excludes nodes lying left of the window; last throws if none matches, failing the test.
        app.AppUi.allNodes(activity).last { it.config.contains(SemanticsActions.OnClick) && "New truth" in app.AppUi.labels(it) && it.boundsInWindow.right > 0 }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The composer's "Post to" label names the market's question.
        assertTrue("the composer on the market: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Post to Will the ferry levy pass?") })
        app.galtanex.ComposerAppKit.type("composer_text_field", "It will pass")
        app.galtanex.ComposerAppKit.tap(activity, "composer_submit")
        // The post must be a reply to the market's status, matched by id under the store's lock.
        assertTrue("the reply to the market", waitFor(activity) {
            synchronized(stub.store) { stub.store.statuses.values.any { it.text == "It will pass" && it.inReplyTo?.id == market.status.id } }
        })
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
