package app.messaging

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import app.navigation.routes.ScrollingVideoRoute
import app.timeline.feeds.RunningApp
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import com.torletor.core.ui.video.VideoLocation
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import start.Screen
import stubs.server.postWithMedia

/**
 * In the running app: the vertical video feed of bob's media, opened at his video by its
 * registered route through the app's nav handler (no button of the first commit navigates to
 * ScrollingVideoRoute; the route is only declared there). The video shown plays in its page (not the
 * next page's, composed ahead), with bob's name and text and the page's actions at the bottom of the
 * page; a like from there reaches the stand-in; swiping up shows his earlier video, which plays then.
 * A profile with no media says the video is not available.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class ScrollingVideoAppJobTest {

    @Test
    fun bobsMediaPlayInTheVerticalFeed() {
        val stub = server!!.server!!
        stub.postWithMedia("bob", "Bob's picture", "image")
        val earlier = stub.postWithMedia("bob", "Bob's earlier clip", "video")
        val clip = stub.postWithMedia("bob", "Bob's clip", "video")
        val bob = stub.account("bob").id
        stub.post("carol", "Only words here")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("signed in: " + app.texts(), app.waitFor { app.shows("Feeds") })
            // The app may still be settling its first screen (and recreate its activity): the route
            // is asked for again until its screen is up.
            val opened = (1..3).any {
                (app.activity as TruthActivity).navHandler.navigate(ScrollingVideoRoute.profileMediaRoute(bob, clip.id))
                app.waitFor { app.shows("Bob's clip") && app.shows("@bob") }
            }
            assertTrue("the video page: " + app.texts() + "", opened)
            val activity = app.activity as TruthActivity
            val player = activity.videoManager
            val playing = app.waitFor {
                player.stateFlow.value.let { it.isPlaying && it.videoItem?.id == clip.media.single().id && it.location == VideoLocation.FEED }
            }
            assertTrue("playing in the feed: " + player.stateFlow.value + " " + app.texts(), playing)
            // The page fills the window: its actions (like, reply, retruth, share) sit at its bottom.
            val like = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "like_" + clip.id }
            assertTrue("the page's actions: " + like.boundsInWindow, like.boundsInWindow.bottom > app.activity.window.decorView.height * 0.8f)

            assertTrue(app.tap("like_" + clip.id))
            assertTrue("liked: " + app.texts(), app.waitFor { app.shows("Liked 1") })
            assertTrue("the like on the stand-in", app.waitFor { synchronized(stub.store) { clip.reactions[stub.account("alice").id] == "upvote" } })

            // The pager's next page (the picture) becomes the centre one.
            assertEquals(0, player.centerIndexFlow.value)
            assertTrue("swiped", swipeUp(app))
            assertTrue("the next page centred: " + player.centerIndexFlow.value, app.waitFor { player.centerIndexFlow.value == 1 })
            assertTrue("its video plays: " + player.stateFlow.value, app.waitFor {
                player.stateFlow.value.let { it.isPlaying && it.videoItem?.id == earlier.media.single().id }
            })

            activity.navHandler.navigate(ScrollingVideoRoute.profileMediaRoute(stub.account("carol").id, "0"))
            assertTrue("no media: " + app.texts(), app.waitFor { app.shows("This video is not available.") })
        }
    }

    /** The semantics nodes of the windows, unmerged. */
    private fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        return Screen.windowRoots().flatMap { views(it) }.filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The pager's page-down action, as a swipe up does. */
    private fun swipeUp(app: RunningApp): Boolean {
        val pager = nodes().lastOrNull { it.config.getOrNull(SemanticsActions.PageDown) != null } ?: return false
        pager.config[SemanticsActions.PageDown].action?.invoke()
        Screen.settle(500)
        return true
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456", "carol" to "secret789"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
