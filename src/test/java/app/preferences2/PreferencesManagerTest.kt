/*
 * Builds PreferencesManagerImpl over the application context and checks three things: a fresh
 * manager exposes defaults through its flows, setValue updates those flows, and a second manager
 * built the same way reads the stored values.
 */
package app.preferences2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.torletor.app.data.preferences.TruthPrefKey.SingleRun.ShouldOnBoard
import app.support2.Logger
import app.theme2.ThemeMode
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.preferences.SelectedAppThemePreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A setting written through PreferencesManager reaches its flow and is still there after a restart. */
@RunWith(RobolectricTestRunner::class)
class PreferencesManagerTest {
    /**
     * Unconfined runs collectors in the caller's thread; SupervisorJob keeps one failing child
     * from cancelling the rest.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    /**
     * Each call makes a new manager over the same context and scope, so a second call acts as a
     * restart.
     */
    private fun newManager() = PreferencesManagerImpl(
        ApplicationProvider.getApplicationContext(),
        scope,
        MutableStateFlow<String?>("1"),
        MutableStateFlow<TorleTorUser?>(null),
        object : Logger() {
            override fun warn(message: String, throwable: Throwable?) = Unit
            // Any error the manager logs fails the test.
            override fun error(message: String, throwable: Throwable?) = throw AssertionError(message, throwable)
            override fun logWithLevel(tag: String, level: Int, message: String?) = Unit
            override fun logWithExtras(message: String, extras: Map<String, Any?>) = Unit
        },
    )

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun valueIsDeliveredAndKeptAcrossRestart() {
        val manager = newManager()
        val onBoard = manager.getStateFlow(ShouldOnBoard)
        val theme = manager.getFlow(SelectedAppThemePreference)
        assertEquals(false, onBoard.value)
        assertEquals(ThemeMode.System, theme.value)

        manager.setValue(ShouldOnBoard, true)
        manager.setValue(SelectedAppThemePreference, ThemeMode.Dark)
        // Runs the work the writes posted to the main looper before the flows are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, onBoard.value)
        assertEquals(ThemeMode.Dark, theme.value)

        val restarted = newManager()
        // Read directly from the new instance, not through a flow.
        assertEquals(true, restarted.getValue(ShouldOnBoard))
        assertEquals(ThemeMode.Dark, restarted.getEnum(SelectedAppThemePreference))
    }
}
