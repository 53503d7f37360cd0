/*
 * Runs the app against a local AppServer, started once for the class and seeded with one account.
 * Under the paused looper, main-thread work runs only when waitFor idles it. Each state the test
 * needs is therefore polled for, up to 20 seconds, and not asserted at once. The assertions read
 * both the ViewModel's state and the server's token store, so the revoke is checked on both sides.
 */
package activesessions

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.torletor.app.features.startup.StartupState
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import java.time.Duration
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
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * The active sessions of the signed-in account, as the app's DI component builds the
 * ViewModel: the other session is listed apart from this one, revoking it ends it on the server and
 * drops it from the list, and this device stays signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ActiveSessionsAppJobTest {

    @Test
    fun listsTheOtherSessionAndRevokesIt() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "pw-alice-123")
        // The double bang fails the test at once if startServer left no server. otherToken must be
        // gone from the store once the single other session is revoked.
        val stub = server!!.server!!
        val otherToken = stub.tokenFor("alice")

        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).create().get()
        assertTrue(waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Authenticated })

        val viewModel = ViewModelProvider(activity)[ActiveSessionsViewModel::class.java]
        assertTrue(waitFor { viewModel.uiState.value.notCurrentSessions.size == 1 })
        assertTrue(viewModel.uiState.value.currentActiveSession!!.currentToken)

        viewModel.revokeActiveSession(viewModel.uiState.value.notCurrentSessions.single().id, refreshing = false)
        assertTrue(waitFor { viewModel.uiState.value.notCurrentSessions.isEmpty() })
        // Store reads are synchronized on the store, the same lock the server side can hold.
        assertTrue(synchronized(stub.store) { stub.store.tokens[otherToken] == null })
        // Exactly one token for alice remains, the device's own session.
        assertEquals(1, synchronized(stub.store) { stub.store.tokens.values.count { it.account.username == "alice" } })
        assertTrue(activity.truthAppAuthStateManager.startupState.value is StartupState.Authenticated)
    }

    /** Runs the main looper in small steps until [done]. */
    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // runCatching turns an exception from the check, such as the !! before sessions load,
            // into false, so polling goes on.
            if (runCatching(done).getOrDefault(false)) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // One last check after the deadline, so a state reached in the final step still counts.
        return runCatching(done).getOrDefault(false)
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
