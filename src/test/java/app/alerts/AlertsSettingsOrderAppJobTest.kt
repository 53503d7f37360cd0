package app.alerts

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.AppUi.allNodes
import app.AppUi.labels
import app.AppUi.shows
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

/**
 * From the app's start: alice opens the Alerts tab, its settings action opens the alert
 * categories screen with the categories the server keeps for her; she moves Mentions below Likes,
 * unpins ReTruths and taps Done: the server keeps the new choice and order, and the tab's chips
 * follow it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class AlertsSettingsOrderAppJobTest {

    @Test
    fun theCategoriesAreChosenReorderedAndSaved() {
        val stub = server!!.server!!
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        ComposeFrameClock.attachToThisTest()
        AppServer.signIn(context, "alice", "pw-alice-123")
        // setup() takes the activity through create, start and resume, so its Compose content is
        // there to search.
        val controller = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup()
        val activity = controller.get()
        try {
            // tap returns false until its node exists, so waitFor keeps retrying it until the
            // bottom tabs are composed.
            assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "Alerts") })
            assertTrue("the category chips", waitFor(activity) { shows(activity, "alert_filter_reblogs") })
            assertTrue("the settings action", tap(activity, "Alert categories"))
            assertTrue("the categories: " + Screen.texts(activity), waitFor(activity) {
                Screen.shows(activity, "Done") && Screen.shows(activity, "Likes") && Screen.shows(activity, "ReTruths")
            })

            // One Move down lets Mentions pass the row after it; the saved list below expects
            // reactions before mentions.
            assertTrue("Mentions moves down", waitFor(activity) { customAction(activity, "Mentions", "Move down") })
            // Tapping the name, not a separate control, unpins it; reblogs must then be missing
            // from the saved list.
            assertTrue("ReTruths unpinned by its name", waitFor(activity) { tap(activity, "ReTruths") })
            assertTrue(tap(activity, "Done"))

            val alice = synchronized(stub.store) { stub.store.byName("alice")!! }
            // The list is copied under the store's lock before the comparison, so it is not read
            // while the server side writes it.
            assertTrue("the server keeps the choice and order: " + alice.alertCategories, waitFor(activity) {
                synchronized(stub.store) { alice.alertCategories.toList() } == listOf("all", "reactions", "mentions", "follows")
            })
            // The chip keys follow the saved categories: reactions is present and reblogs is gone,
            // and the absence of Done shows the settings screen has closed.
            assertTrue("back on the tab, without the ReTruths chip: " + Screen.texts(activity), waitFor(activity) {
                shows(activity, "alert_filter_reactions") && !shows(activity, "alert_filter_reblogs") && !Screen.shows(activity, "Done")
            })
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** Runs the custom action [action] of the row that holds [label]. */
    private fun customAction(activity: android.app.Activity, label: String, action: String): Boolean {
        // Climbs from the first node with the label to its nearest ancestor that has custom
        // actions, which is the row; returning false lets waitFor retry.
        val row = allNodes(activity).firstOrNull { n -> labels(n).contains(label) }
            ?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.CustomActions) != null } }
            ?: return false
        val hit = row.config[SemanticsActions.CustomActions].firstOrNull { it.label == action } ?: return false
        hit.action()
        Screen.settle(500)
        return true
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
