package app.compose.lambdas2

import app.navhost.routes.NavRoute
import app.navigation.routes.OnboardingDestination
import app.AppKit
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * The onboarding's second step: following suggested profiles. No first-commit button opens
 * the onboarding (sign-up stops at the refused app-integrity check, and nothing navigates to
 * "onboarding"), so the test sends the signed-in app to the registered onboarding route through
 * the app's NavHandler, skips the profile step with the top bar's Skip, and follows suggestions as
 * a user would: Continue stays off until five profiles are followed, then leads to joining groups.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class FollowProfilesAppJobTest {

    @Test
    fun followingSuggestionsFollowsThem() {
        val stub = server!!.server!!
        val alice = stub.account("alice")
        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue("the signed-in host: " + app.texts(), app.waitFor { app.shows("bottom_nav_Feeds") })
            (app.activity as TruthActivity).navHandler.navigate(object : NavRoute.RouteBase(OnboardingDestination.route()) {})
            assertTrue(app.tap("Skip"))
            assertTrue("the suggestions: " + app.texts(), app.waitFor { app.shows("Follow some profiles") && app.shows("@bob") })

            val others = listOf("bob", "carol", "dave", "erin", "frank")
            others.take(4).forEach { name ->
                assertTrue("follow $name: " + app.texts(), app.tapInRow("@$name", "Follow"))
                assertTrue("$name followed on the server", app.waitFor { stub.account(name).id in alice.following })
            }
            assertFalse("four are not enough", app.enabled("Continue"))

            assertTrue(app.tapInRow("@frank", "Follow"))
            assertTrue(app.waitFor { stub.account("frank").id in alice.following && app.enabled("Continue") })
            assertTrue(app.tap("Continue"))
            assertTrue("on to the join-groups step: " + app.texts(), app.waitFor { app.shows("Join some groups") })
        } finally {
            app.close()
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123", "carol" to "pw-carol-123",
                "dave" to "pw-dave-123", "erin" to "pw-erin-123", "frank" to "pw-frank-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
