/*
 * Drives the real app from its launcher activity against a server that the companion starts once
 * for the class and closes afterwards. The case posts as bob, prepares the device and signs alice
 * in, and only then builds TruthActivity, whose UI steps run inside
 * ComposerAppKit.withFiniteFrames. After each suggestion tap the field's whole text is checked,
 * and the final check polls the server's store, under its lock, until alice's post with both
 * tokens appears.
 */
package app.galtanex

import android.content.Intent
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
 * From the app's start: alice writes "@bo", picks bob from the suggestions the search
 * offers, then "#tom" and the hashtag bob used, and posts: the truth on the stand-in carries the
 * mention and the hashtag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ComposerSuggestionsAppJobTest {
    @Test
    fun aMentionAndAHashtagPickedFromTheSuggestionsArePosted() {
        val stub = server!!.server!!
        // Bob's post puts "#tomatoes" on the server before the app starts, so "#tom" has a hashtag
        // to match.
        stub.post("bob", "Ripe #tomatoes today")
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "secret123")
        // The suggestions show in a popup: its per-frame loop is cancelled as under Compose's test rule.
        ComposerAppKit.withFiniteFrames { run(activity = Robolectric.buildActivity(TruthActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(context, TruthActivity::class.java.name)).setup().get()) }
    }

    private fun run(activity: TruthActivity) {
        val stub = server!!.server!!

        ComposerAppKit.tap(activity, "alice")
        ComposerAppKit.tap(activity, "New truth")
        ComposerAppKit.type("composer_text_field", "Ask @bo")
        // The tapped text joins bob's name and handle. Picking it replaces the partial "@bo" with
        // "@bob" and adds a trailing space.
        ComposerAppKit.tap(activity, "bob @bob")
        assertEquals("Ask @bob ", ComposerAppKit.fieldText("composer_text_field"))
        // The whole field text is given again, with the completed mention, and now ends in the
        // partial hashtag.
        ComposerAppKit.type("composer_text_field", "Ask @bob about #tom")
        ComposerAppKit.tap(activity, "#tomatoes")
        assertEquals("Ask @bob about #tomatoes ", ComposerAppKit.fieldText("composer_text_field"))

        ComposerAppKit.tap(activity, "composer_submit")

        // The store is read under its own lock because the server updates it while the app posts.
        // waitFor retries until the check holds.
        assertTrue("the truth on the stand-in; requests: " + stub.recentRequests, Screen.waitFor {
            synchronized(stub.store) { stub.store.statuses.values.any { it.account.username == "alice" && it.text.contains("@bob") && it.text.contains("#tomatoes") } }
        })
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
