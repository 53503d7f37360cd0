package app.onboarding.joingroups

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.routes.OnboardingDestination
import app.AppKit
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
import start.AppServer
import start.Screen

/**
 * The onboarding's third step: joining suggested groups. No first-commit button opens the
 * onboarding (sign-up stops at the refused app-integrity check, and nothing navigates to
 * "onboarding"), so the test sends the signed-in app to the step's registered route in the
 * onboarding graph through the app's NavHandler (the follow step leads there after five follows,
 * FollowProfilesAppJobTest); there alice joins a group from its tile, leaves it again, joins
 * another, and goes on to the notifications step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class JoinGroupsAppJobTest {

    @Test
    fun joiningAGroupJoinsIt() {
        val stub = server!!.server!!
        val alice = stub.account("alice")
        val gardening = stub.group("bob", "Gardening")
        val chess = stub.group("bob", "Chess club")
        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue("the signed-in host: " + app.texts(), app.waitFor { app.shows("bottom_nav_Feeds") })
            (app.activity as TruthActivity).navHandler.navigate(OnboardingDestination.OnboardingJoinGroupsDestination.OnboardingJoinGroupsRoute)
            assertTrue("the suggested groups: " + app.texts(), app.waitFor { app.shows("Join some groups") && app.shows("Gardening") && app.shows("Chess club") })

            assertTrue(tapJoin(app, "Gardening"))
            assertTrue("joined on the server", app.waitFor { alice.id in gardening.members })
            assertTrue("the card counts her: " + app.texts(), app.waitFor { app.shows("2 members") })
            assertTrue(tapJoin(app, "Gardening", "Leave group"))
            assertTrue("left again", app.waitFor { alice.id !in gardening.members })
            assertTrue("the card counts her out: " + app.texts(), app.waitFor { !app.shows("2 members") })
            assertTrue(tapJoin(app, "Chess club"))
            assertTrue(app.waitFor { alice.id in chess.members })

            assertTrue(app.tap("Next"))
            assertTrue("on to the notifications step: " + app.texts(), app.waitFor { app.shows("Stay in the loop") })

        } finally {
            app.close()
        }
    }

    /**
     * Runs the click of the join (or leave, [description]) button on the tile of [group]: the tiles
     * have no semantics node of their own, so the button is the nearest one above the group's name
     * in its column.
     */
    private fun tapJoin(app: AppKit, group: String, description: String = "Join group"): Boolean {
        var button: SemanticsNode? = null
        val found = app.waitFor {
            val nodes = Screen.windowRoots().flatMap { views(it) }.filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
            val name = nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == group } }?.boundsInRoot
            button = name?.let { b ->
                nodes.filter { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }
                    .mapNotNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
                    .filter { it.boundsInRoot.left < b.right && b.left < it.boundsInRoot.right && it.boundsInRoot.top < b.top }
                    .maxByOrNull { it.boundsInRoot.top }
            }
            button != null
        }
        if (!found) return false
        button!!.config[SemanticsActions.OnClick].action?.invoke()
        Screen.settle(500)
        return true
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    companion object {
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
