package app.galtanex

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import start.Screen

/**
 * Posting a truth with a poll, from the app's start: alice writes a truth, adds a poll (the first commit's
 * poll view under the text) with two choices, and posts: the truth on the stand-in carries the
 * text and the poll.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ComposerPollAppJobTest {
    @Test
    fun aPollIsPostedWithItsChoices() {
        val stub = server!!.server!!
        stub.post("bob", "Ripe #tomatoes today")
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "secret123")
        // The text's mention and hashtag open the suggestion popup: its per-frame loop is cancelled as under Compose's test rule.
        ComposerAppKit.withFiniteFrames { run(Robolectric.buildActivity(TruthActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(context, TruthActivity::class.java.name)).setup().get()) }
    }

    private fun run(activity: TruthActivity) {
        val stub = server!!.server!!
        ComposerAppKit.tap(activity, "alice")
        ComposerAppKit.tap(activity, "New truth")
        ComposerAppKit.type("composer_text_field", "Ask @bob about #tomatoes")

        ComposerAppKit.tap(activity, "Poll")
        typeInto("Choice 1", "Red")
        typeInto("Choice 2", "Yellow")
        ComposerAppKit.tap(activity, "composer_submit")

        assertTrue("the truth on the stand-in; requests: " + stub.recentRequests, Screen.waitFor {
            synchronized(stub.store) { stub.store.statuses.values.any { it.account.username == "alice" && it.text.contains("@bob") && it.text.contains("#tomatoes") } }
        })
        val posted = synchronized(stub.store) { stub.store.statuses.values.single { it.account.username == "alice" } }
        assertEquals(listOf("Red", "Yellow"), posted.poll?.options)
    }

    /** Types into the poll field labelled [label] (the field holds its label). */
    private fun typeInto(label: String, text: String) {
        fun field(): SemanticsNode? = ComposerAppKit.nodes().firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null &&
                (listOf(n) + n.children).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        }
        check(Screen.waitFor { field() != null }) { "no field $label; screen: ${ComposerAppKit.texts()}" }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        Screen.settle(300)
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
