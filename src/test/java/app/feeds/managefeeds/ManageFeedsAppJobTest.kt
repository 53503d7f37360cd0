package app.feeds.managefeeds

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.routes.FeedsRoute
import app.timeline.feeds.RunningApp
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import app.AppUi.allViews
import app.AppUi.nodes
import start.AppServer
import start.Screen
import stubs.server.Feed

/**
 * In the running app: the feeds manager lists alice's feeds from the server, and the pin of
 * her own feed unpins it there. No button of the first commit opens this screen: it is reached as
 * the first commit would, through its registered route (FeedsRoute.ManageFeedsRoute in the Feeds
 * tab) on the app's navigator.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ManageFeedsAppJobTest {
    @Test
    fun listsTheFeedsAndUnpinsOwnFeed() {
        val stub = server!!.server!!
        val news = Feed("news", "News", "My news", "private", stub.account("alice"), "custom").apply { position = 3 }
        stub.store.feeds[news.id] = news

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the home feed: ${app.texts()}", app.waitFor { app.shows("Following") })
            (app.activity as TruthActivity).navHandler.navigate(FeedsRoute.ManageFeedsRoute.ManageFeedsInstance)

            assertTrue("the feeds manager: ${app.texts()}", app.waitFor {
                app.shows("Manage your feeds") && app.shows("My news") && app.shows("Truths from your groups")
            })
            // The pins stand in the feeds' order: Following, For You, Groups, News.
            assertTrue(tapNth("Pin feed", 3))
            assertTrue("News unpinned on the server", app.waitFor { !news.pinned })
            assertTrue("the other feeds stay pinned", stub.store.feeds.getValue("following").pinned)
        }
    }

    /** Runs the click action of the [n]th node (from 0, in screen order) labelled [label]. */
    private fun tapNth(label: String, n: Int): Boolean {
        val hit = Screen.windowRoots().flatMap { allViews(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .filter { node -> node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label) }
            .getOrNull(n)
            ?.let { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            ?: return false
        hit.config[SemanticsActions.OnClick].action?.invoke()
        Screen.settle(300)
        return true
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
