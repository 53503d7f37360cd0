package app.telterio

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.galtanex.ComposerAppKit
import app.navigation.routes.GaltaNexDestinations
import app.support2.getOrNull
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import kotlinx.coroutines.runBlocking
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
import stubs.server.settingsOf

/**
 * Editing a truth in the running app, from where the truth overflow menu's Edit item leads: the edit use
 * case the activity provides opens the published truth for editing and the app goes to the
 * composer's edit route. The edit notice shows first (alice has not accepted it yet); Got it saves
 * that she has; the changed text replaces the truth on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class EditTruthAppJobTest {
    @Test
    fun aPublishedTruthIsEditedAfterTheNotice() {
        val stub = server!!.server!!
        val truth = stub.post("alice", "First version")
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "secret123")
        val activity = Robolectric.buildActivity(TruthActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(context, TruthActivity::class.java.name)).setup().get()
        assertTrue(Screen.waitFor { ComposerAppKit.shows("Feeds") })

        // What the overflow menu's Edit item does.
        val placeholderId = runBlocking { activity.editStatusUsecase(stub.account("alice").id, truth.id) }.getOrNull()?.id
        assertTrue("the edit placeholder; requests: " + stub.recentRequests, placeholderId != null)
        activity.navHandler.navigate(GaltaNexDestinations.ComposeEditPlaceholderRoute(placeholderId!!))

        assertTrue("the edit notice; screen: " + ComposerAppKit.texts(), Screen.waitFor { ComposerAppKit.shows("Got it") })
        ComposerAppKit.tap(activity, "Got it")
        assertTrue("the notice accepted on the stand-in", Screen.waitFor {
            synchronized(stub.store) { stub.store.settingsOf(stub.account("alice")).values["accepted_status_edit_prompt"] == "true" }
        })

        assertTrue("the truth in the composer; screen: " + ComposerAppKit.texts(),
            Screen.waitFor { ComposerAppKit.fieldText("composer_text_field") == "First version" })
        ComposerAppKit.type("composer_text_field", "Second version")
        ComposerAppKit.tap(activity, "composer_submit")

        assertTrue("the truth edited; requests: " + stub.recentRequests,
            Screen.waitFor { synchronized(stub.store) { stub.store.statuses[truth.id]?.text == "Second version" } })
        assertEquals(1, synchronized(stub.store) { stub.store.statuses.values.count { it.account.id == truth.account.id && it.reblogOf == null } })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
