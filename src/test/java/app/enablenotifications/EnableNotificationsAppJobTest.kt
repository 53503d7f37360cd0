package app.enablenotifications

import android.app.NotificationManager
import app.navigation.routes.OnboardingDestination
import app.preferences.PreferenceKey
import app.AppKit
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import stubs.fcm.FcmRegistration
import stubs.server.PushSubscription

/**
 * The onboarding's last step: turning notifications on. No first-commit button opens the
 * onboarding (sign-up, which marks it due, stops at the refused app-integrity check, and nothing
 * navigates to "onboarding"), so the test marks it due as sign-up does and sends the signed-in app
 * to the step's registered route through the app's NavHandler (the join-groups step leads there,
 * JoinGroupsAppJobTest). The device may post notifications, so turning them on subscribes it and
 * moves on: the onboarding is no longer due, the server holds the device's push subscription and
 * the app shows the home feed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class EnableNotificationsAppJobTest {

    @Test
    fun turningNotificationsOnMovesOn() {
        val app = AppKit("alice", "pw-alice-123")
        try {
            val activity = app.activity as TruthActivity
            assertTrue("the signed-in host: " + app.texts(), app.waitFor { app.shows("bottom_nav_Feeds") })
            activity.shouldOnBoardManager.setShouldOnBoard(true)
            activity.navHandler.navigate(OnboardingDestination.OnboardingEnableNotificationsDestination.OnboardingEnableNotificationsRoute)
            assertTrue("the step: " + app.texts(), app.waitFor { app.shows("Stay in the loop") && app.shows("TURN ON NOTIFICATIONS") })

            assertTrue(app.tap("TURN ON NOTIFICATIONS"))
            assertTrue("moved on to the home feed: " + app.texts(), app.waitFor { !app.shows("Stay in the loop") && app.shows("bottom_nav_Feeds") })
            assertFalse("the onboarding is done", activity.shouldOnBoardManager.shouldOnBoard())
            // The device's token (from FCM, the stand-in) reached the server with the alert settings.
            val token = FcmRegistration.register(activity)
            val stub = server!!.server!!
            val alice = stub.account("alice")
            assertTrue("subscribed: " + stub.recentRequests, app.waitFor { synchronized(stub.store) { stub.store.pushSubscriptions[alice.id]?.token == token } })
        } finally {
            app.close()
        }
    }

    /**
     * The rule the step rests on, the branch a user who said no takes: notifications are off on the
     * device and the permission was asked for before, so turning them on does not ask again; it
     * drops this device's push subscription (the stand-in holds none afterwards) and moves on.
     */
    @Test
    fun notificationsRefusedBeforeUnsubscribeAndMoveOn() {
        val stub = server!!.server!!
        val alice = stub.account("alice")
        synchronized(stub.store) { stub.store.pushSubscriptions[alice.id] = PushSubscription(1, "device-token", emptyMap()) }
        val app = AppKit("alice", "pw-alice-123")
        try {
            val activity = app.activity as TruthActivity
            assertTrue("the signed-in host: " + app.texts(), app.waitFor { app.shows("bottom_nav_Feeds") })
            shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            activity.shouldOnBoardManager.preferencesManager.setValue(PreferenceKey.HasRequestedNotificationPermission, true)
            activity.navHandler.navigate(OnboardingDestination.OnboardingEnableNotificationsDestination.OnboardingEnableNotificationsRoute)
            assertTrue(app.tap("TURN ON NOTIFICATIONS"))

            assertTrue("the subscription dropped", app.waitFor { synchronized(stub.store) { alice.id !in stub.store.pushSubscriptions } })
            assertTrue("moved on: " + app.texts(), app.waitFor { !app.shows("Stay in the loop") && app.shows("bottom_nav_Feeds") })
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
