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
 * Job 13 by phone, from the sign-in screen: "Forgot password or username?", what to recover (the
 * password), how (by phone number), the number and the username; a number that is not the
 * account's shows the server's message under it, and the account's number gets the reset link
 * (the reset screen's link, ResetPasswordAppJobTest) texted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ForgotPasswordByPhoneAppJobTest {
    private lateinit var activity: TruthActivity

    @Test
    fun textsTheResetLinkFromTheSignInScreen() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        val stub = server!!.server!!
        activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        tap("Log in")
        tap("Forgot password or username?")
        assertTrue("what to recover: " + nodes().flatMap { labels(it) }, waitFor { shows("What did you forget?") })
        tap("Password")
        tap("Next")

        assertTrue("how to recover: " + nodes().flatMap { labels(it) }, waitFor { shows("How would you like to reset your password?") })
        tap("Phone number")
        tap("Reset password")

        assertTrue("the number: " + nodes().flatMap { labels(it) }, waitFor { shows("Reset your password by phone") })
        type("Username or email", "frank")
        // a number that is not the account's: the server's message shows, nothing is texted
        type("Phone number", "2015550199")
        tap("Send")
        assertTrue("the wrong number's message: " + nodes().flatMap { labels(it) }, waitFor { shows("That phone number is not on this account") })
        type("Phone number", "2015550123")
        tap("Send")

        assertTrue("the sent screen: " + nodes().flatMap { labels(it) }, waitFor { shows("Check your messages") })
        val texted = synchronized(stub.store) { stub.store.smsOutbox["+12015550123"].orEmpty().toList() }
        assertEquals(texted.toString(), 1, texted.size)
        assertEquals(emptyList<String>(), synchronized(stub.store) { stub.store.smsOutbox["+12015550199"].orEmpty().toList() })

        // the texted link is the reset screen's link for that account and number
        val link = Uri.parse(Regex("https?://\\S+").find(texted.single())!!.value)
        assertEquals("/auth/password/edit", link.path)
        assertEquals("+12015550123", link.getQueryParameter("phone"))
        assertEquals("frank", synchronized(stub.store) { stub.store.resetTokens[link.getQueryParameter("reset_password_token")]?.username })
        assertTrue(activity.truthAppAuthStateManager.startupState.value is StartupState.Unauthenticated)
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
            server = AppServer.start(seed = listOf("frank" to "secret123"))
            server!!.server!!.account("frank").phone = "+12015550123"
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
