package selnerel

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.torletor.app.features.startup.StartupState
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import start.AppServer
import start.Screen

/**
 * Job 13, reset the password from the mailed link: the link opens the reset-password screen with
 * its token; a password that breaks the rules keeps Save off, the new one is set on the server, and
 * the app signs in with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ResetPasswordAppJobTest {
    private lateinit var activity: TruthActivity

    @Test
    fun setsTheNewPasswordAndSignsIn() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        val stub = server!!.server!!
        val token = synchronized(stub.store) { stub.store.secret().also { stub.store.resetTokens[it] = stub.store.account("alice")!! } }

        // the link of the mail, on the app's server
        val link = Uri.parse(server!!.baseUrl).buildUpon().path("/auth/password/edit")
            .appendQueryParameter("reset_password_token", token).build()
        activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_VIEW, link).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        assertTrue("the reset screen: " + nodes().flatMap { labels(it) }, waitFor { shows("Enter your username and choose a new password.") })
        type("Username", "alice")
        // a harmless mistake: a password that breaks the rules keeps Save off
        type("New password", "short")
        assertFalse("Save stays off", enabled("Save"))
        type("New password", "NewPassw0rd")
        tap("Save")

        assertTrue("signed in", waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Authenticated })
        assertEquals("NewPassw0rd", synchronized(stub.store) { stub.store.account("alice")!!.password })
        assertEquals(listOf("alice"), android.accounts.AccountManager.get(context).accounts.map { it.name })
    }

    private fun enabled(text: String) = nodes().any { n ->
        labels(n).any { it == text } && n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return Screen.windowRoots().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun shows(text: String) = nodes().any { n -> labels(n).any { it.contains(text, ignoreCase = true) } }

    /** Taps the (last drawn) clickable node showing [text], once it shows and is enabled. */
    private fun tap(text: String) {
        fun hit() = nodes().lastOrNull { n ->
            labels(n).any { it == text } && n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Disabled) == null
        }
        assertTrue("\"$text\" to tap: " + nodes().flatMap { labels(it) }, waitFor { hit() != null })
        hit()!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(500)
    }

    private fun type(label: String, value: String) {
        fun field() = nodes().firstOrNull { n -> labels(n).any { it == label } && n.config.getOrNull(SemanticsActions.SetText) != null }
        assertTrue("field \"$label\": " + nodes().flatMap { labels(it) }, waitFor { field() != null })
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle(200)
    }

    /** Lets the app run [ms] of its clock, laying out what changed as a device's frames do. */
    private fun settle(ms: Long) {
        var left = ms
        while (left > 0) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Screen.layOut()
            left -= 50
        }
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            if (runCatching(done).getOrDefault(false)) return true
            settle(200)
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
