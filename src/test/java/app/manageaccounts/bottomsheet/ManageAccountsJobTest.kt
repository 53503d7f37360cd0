/*
 * Runs the real TruthActivity and drives ManageAccountsBottomSheetViewModel over the activity's
 * TruthAppAuthStateManager. The first test stores alice and bob as login accounts in the
 * AccountManager before the activity is built. It then waits for authenticated startup and checks
 * that both accounts are listed with the session's account as current. Finally it selects the
 * other account and waits for the session to follow. The second test only raises and dismisses the
 * sign-out confirmation. Both tests advance the paused main looper through waitFor, and share one
 * AppServer started before the class and closed after it.
 */
package app.manageaccounts.bottomsheet

import android.accounts.AccountManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.chat.model.LoginAccount
import app.data.AccountManagerWrapper
import app.dispatch3.SignInWiring
import app.extension.getDataOrNull
import com.torletor.app.common.di.AppModule
import com.torletor.app.features.startup.StartupState
import com.torletor.app.ts.TruthActivity
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.common.di.TorleTorModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AppServer
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Two accounts signed in on the device; the real app starts on one, and the manage accounts
 * sheet's ViewModel (over the app's TruthAppAuthStateManager) lists both and switches to the other.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ManageAccountsJobTest {

    @Test
    fun theSheetListsBothAccountsAndSwitchesToTheOther() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        val stub = server!!.server!!
        // Both accounts signed in as the login screen stores them (token encrypted with the app's key).
        val wiring = SignInWiring(stub, CoroutineScope(SupervisorJob() + Dispatchers.Unconfined))
        // Built with the same encryption, moshi and build-info providers the app uses, so the app
        // can read back the accounts written here when it starts.
        val device = AccountManagerWrapper(
            AccountManager.get(context), context, AppModule.provideEncryption(), wiring.moshi, TorleTorModule().provideAppBuildInfo(),
        )
        // For each name, the server's token fetches that user, and the token and user are stored
        // together as one login account.
        listOf("alice", "bob").forEach { name ->
            val token = stub.tokenFor(name)
            // runBlocking makes the fetch finish before the account is stored, and !! fails the
            // test at once if no user comes back.
            val user = runBlocking { wiring.authApi.fetchCurrentUser(token) }.getDataOrNull()!!
            device.addLoginAccount(LoginAccount(token, user))
        }

        // Only create() runs, so the activity is never started or resumed, and its work moves
        // forward only as waitFor steps the looper.
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).create().get()
        val auth = activity.truthAppAuthStateManager
        assertTrue(waitFor { auth.startupState.value is StartupState.Authenticated })
        // The test does not assume which account the app starts on, so it reads the current name
        // after startup.
        val first = auth.sessionManager.account!!.name

        val viewModel = ManageAccountsBottomSheetViewModel(auth)
        // The list loads asynchronously, so the test waits for both entries before taking a
        // snapshot of the state.
        assertTrue(waitFor { viewModel.stateFlow.value.accounts.size == 2 })
        val state = viewModel.stateFlow.value
        assertEquals(setOf("alice", "bob"), state.accounts.map { it.androidAccount.name }.toSet())
        assertEquals(auth.sessionManager.accountId, state.currentAccountId)

        // With exactly two accounts, this picks the one that is not current.
        val other = state.accounts.first { it.androidAccount.name != first }
        viewModel.onAccountSelected(other)
        // The switch counts as done only when both the session's Android account name and its
        // loaded user's id match the chosen entry.
        assertTrue(waitFor { auth.sessionManager.account?.name == other.androidAccount.name && auth.sessionManager.user.value?.id == other.truthUser?.id })
    }

    @Test
    fun signingOutAsksFirstAndCancellingKeepsTheSession() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).create().get()
        // Only the confirmation flag is checked here. Both changes are read straight from
        // stateFlow, with no waiting.
        val viewModel = ManageAccountsBottomSheetViewModel(activity.truthAppAuthStateManager)

        viewModel.onSignOut()
        assertTrue(viewModel.stateFlow.value.showLogoutConfirmation)
        viewModel.onDismissLogoutConfirmation()
        assertFalse(viewModel.stateFlow.value.showLogoutConfirmation)
    }

    /** Runs the main looper in small steps (the activity is only created, so no frames loop) until [done]. */
    private fun waitFor(done: () -> Boolean): Boolean {
        // Polls for up to 20 seconds of real time. Each round checks done, then advances the
        // paused main looper by 50 ms of its clock, then sleeps 20 ms so other threads can
        // progress.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // runCatching turns a check that throws, such as one reading a value not yet loaded,
            // into false, so polling goes on.
            if (runCatching(done).getOrDefault(false)) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // One last check after the deadline, so a condition met during the final step still
        // counts.
        return runCatching(done).getOrDefault(false)
    }

    companion object {
        /**
         * Shared by both tests: started once before the class and closed once after it.
         */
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
