/*
 * Starts the real TruthActivity against a local AppServer with alice signed in, waits for
 * StartupState.Authenticated, then takes MuteGroupsViewModel from a ViewModelProvider over that
 * activity, so the app's DI component builds it. The tests seed mutes by changing the server's
 * store under its lock, then poll the view model's uiState with waitFor, which advances the paused
 * main looper. The server is started once per class with alice and bob, so state changed by one
 * test can be seen by the next; the paging test removes its mutes in a finally block for that
 * reason.
 */
package app.mutes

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
import org.junit.Assert.assertFalse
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
 * Muted groups, as the app's DI component builds the mutes screen's groups view model:
 * the groups alice muted are listed with their muted relationship, and unmuting one ends the mute
 * on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MuteGroupsAppJobTest {

    @Test
    fun mutedGroupsAreListedAndUnmuted() {
        val stub = server!!.server!!
        // Both groups belong to bob, but only Hikers is muted below, so Cyclists must stay out of
        // the list.
        val hikers = stub.group("bob", "Hikers")
        stub.group("bob", "Cyclists")
        // Alice becomes a member and a muter of Hikers in one locked step, and the block returns
        // her account.
        val alice = synchronized(stub.store) { stub.store.byName("alice")!!.also { hikers.members.add(it.id); hikers.muters.add(it.id) } }

        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "secret123")
        // The activity is only created, not started or resumed; creating it is enough for startup
        // to reach Authenticated.
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).create().get()
        // The view model is asked for only after startup has authenticated.
        assertTrue(waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Authenticated })

        val viewModel = ViewModelProvider(activity)[MuteGroupsViewModel::class.java]
        assertTrue("the muted groups: " + viewModel.uiState.value, waitFor { viewModel.uiState.value.groups.map { it.displayName } == listOf("Hikers") })
        // The relationship map is keyed by group id, and a missing entry reads as not muted.
        assertTrue(waitFor { viewModel.uiState.value.groupRelationships[hikers.id]?.muting == true })

        // The list holds only Hikers at this point, so single() unmutes that group.
        viewModel.unMuteGroup(viewModel.uiState.value.groups.single())
        assertTrue("unmuted on the server", waitFor { synchronized(stub.store) { alice.id !in hikers.muters } })
        // A second read under the lock, once the wait is over, confirms alice is still out of the
        // muters.
        assertFalse(synchronized(stub.store) { alice.id in hikers.muters })
    }

    @Test
    fun aRepeatedLoadMoreAddsTheNextPageOnce() {
        val stub = server!!.server!!
        val alice = synchronized(stub.store) { stub.store.byName("alice")!! }
        // 25 muted groups: a first page of 20, then a next page of 5.
        val muted = (1..25).map { stub.group("bob", "Quiet %02d".format(it)) }
        synchronized(stub.store) { muted.forEach { it.muters.add(alice.id) } }
        try {
            val viewModel = ViewModelProvider(startSignedIn())[MuteGroupsViewModel::class.java]
            // The first load brings a page of 20 out of the 25 muted groups.
            assertTrue("the first page: " + viewModel.uiState.value, waitFor { viewModel.uiState.value.groups.size == 20 })

            // The list's end reached twice before the next page arrives.
            viewModel.loadMore()
            // The second call comes before the first call's page has arrived.
            viewModel.loadMore()
            assertTrue("the next page: " + viewModel.uiState.value, waitFor { viewModel.uiState.value.groups.size >= 25 })
            // The result is ignored; this only gives a duplicate page up to 2 seconds to land
            // before the exact check.
            waitFor(2_000) { viewModel.uiState.value.groups.size > 25 }
            // The sorted ids must equal the 25 muted ids exactly, so a page added twice, giving 30
            // entries, fails here.
            assertEquals(muted.map { it.id }.sorted(), viewModel.uiState.value.groups.map { it.groupId }.sorted())
        } finally {
            // The mutes are removed even on failure, because the server outlives this test.
            synchronized(stub.store) { muted.forEach { it.muters.remove(alice.id) } }
        }
    }

    /** Alice signed in, the app started (the activity the view models belong to). */
    private fun startSignedIn(): TruthActivity {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "secret123")
        // These are the first test's start-up steps, written once for reuse.
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).create().get()
        assertTrue(waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Authenticated })
        return activity
    }

    /** Runs the main looper in small steps until [done] (for up to [timeoutMs]). */
    private fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        // The deadline is in wall-clock time, not the looper's clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // runCatching counts an exception from done as false, such as single() on an empty
            // list, so polling goes on.
            if (runCatching(done).getOrDefault(false)) return true
            // idleFor moves the paused looper's clock 50 ms and runs the tasks that come due; the
            // sleep gives other threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // One last check after the deadline, so a condition met during the final step still
        // counts.
        return runCatching(done).getOrDefault(false)
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Bob exists so that he can own the groups alice mutes.
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // A safe call, since startup may have failed before server was set.
            server?.close()
        }
    }
}
