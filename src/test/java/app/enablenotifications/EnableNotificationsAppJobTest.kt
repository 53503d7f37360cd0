package app.enablenotifications

import app.navigation.routes.OnboardingDestination
import app.profile.ProfileAppKit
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
 * Job 18, the onboarding's last step: turning notifications on. No first-commit button opens the
 * onboarding (sign-up, which marks it due, stops at the refused app-integrity check, and nothing
 * navigates to "onboarding"), so the test marks it due as sign-up does and sends the signed-in app
 * to the step's registered route through the app's NavHandler (the join-groups step leads there,
 * JoinGroupsAppJobTest). The device may post notifications, so turning them on subscribes it and
 * moves on: the onboarding is no longer due and the app shows the home feed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class EnableNotificationsAppJobTest {

    @Test
    fun turningNotificationsOnMovesOn() {
        val app = ProfileAppKit("alice", "pw-alice-123")
        try {
            val activity = app.activity as TruthActivity
            assertTrue("the signed-in host: " + app.texts(), app.waitFor { app.shows("bottom_nav_Feeds") })
            activity.shouldOnBoardManager.setShouldOnBoard(true)
            activity.navHandler.navigate(OnboardingDestination.OnboardingEnableNotificationsDestination.OnboardingEnableNotificationsRoute)
            assertTrue("the step: " + app.texts(), app.waitFor { app.shows("Stay in the loop") && app.shows("TURN ON NOTIFICATIONS") })

            assertTrue(app.tap("TURN ON NOTIFICATIONS"))
            assertTrue("moved on to the home feed: " + app.texts(), app.waitFor { !app.shows("Stay in the loop") && app.shows("bottom_nav_Feeds") })
            assertFalse("the onboarding is done", activity.shouldOnBoardManager.shouldOnBoard())
        } finally {
            app.close()
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
