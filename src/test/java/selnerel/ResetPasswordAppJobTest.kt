package selnerel

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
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
 * Job 13, reset the password from the mailed link, as the app's DI component builds the view
 * model (the link's token is its argument): a password that breaks the rules keeps Save off, the
 * new one is set on the server, and the app signs in with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ResetPasswordAppJobTest {

    @Test
    fun setsTheNewPasswordAndSignsIn() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        val stub = server!!.server!!
        val token = synchronized(stub.store) { stub.store.secret().also { stub.store.resetTokens[it] = stub.store.account("alice")!! } }

        // the view model's arguments are those of its destination: the token of the link
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name)
                .putExtra("resetPasswordToken", token),
        ).create().get()
        assertTrue(waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Unauthenticated })

        val vm = ViewModelProvider(activity)[ResetPasswordViewModel::class.java]
        vm.updateUsername(TextFieldValue("alice"))
        vm.updatePassword(TextFieldValue("short"))
        assertFalse(vm.uiState.value.saveButtonEnabled)
        vm.updatePassword(TextFieldValue("NewPassw0rd"))
        assertTrue(vm.uiState.value.saveButtonEnabled)

        vm.resetPassword()
        assertTrue(waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Authenticated })
        assertEquals("NewPassw0rd", synchronized(stub.store) { stub.store.account("alice")!!.password })
        assertEquals(listOf("alice"), android.accounts.AccountManager.get(context).accounts.map { it.name })
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            if (runCatching(done).getOrDefault(false)) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return runCatching(done).getOrDefault(false)
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "old-password"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
