package com.torletor.app.ts

import android.app.Notification
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.link.NotificationPreferences
import app.link.ShareText
import app.link.WebRoute
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AppServer
import start.Screen

/**
 * A link to one of the service's pages and a text shared from another app reach the
 * launcher activity, pass its intent sanitizer and are routed (a page, a new post); so does the
 * system's intent for the app's notification settings (the notification preferences).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class IncomingIntentTest {
    @Test
    fun aLinkAndASharedTextAreRoutedByTheLauncher() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(server!!.baseUrl + "@alice/posts/1"))
            .setClassName(context, TruthActivity::class.java.name)
        // Created and resumed without setup()'s run of the main looper until idle: the welcome screen's
        // animation never lets it be.
        val controller = Robolectric.buildActivity(TruthActivity::class.java, link).create().start().postCreate(null).resume()
        Screen.settle(500)
        val activity = controller.get()
        assertEquals("@alice/posts/1", (activity.deepLinkRouter.route(activity.intent) as WebRoute).path)

        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello from another app")
            .setClassName(context, TruthActivity::class.java.name)
        controller.newIntent(share)
        Screen.settle(500)
        assertEquals("hello from another app", (activity.deepLinkRouter.route(activity.intent) as ShareText).text)
    }

    @Test
    fun theSystemsNotificationSettingsIntentIsRoutedToNotificationPreferences() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        // What the system sends when the user opens the app's notification settings: the main
        // action with the notification-preferences category (the manifest's second filter).
        val settings = Intent(Intent.ACTION_MAIN).addCategory(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)
            .setClassName(context, TruthActivity::class.java.name)
        val controller = Robolectric.buildActivity(TruthActivity::class.java, settings).create().start().postCreate(null).resume()
        Screen.settle(500)
        val activity = controller.get()
        try {
            assertEquals(NotificationPreferences, activity.deepLinkRouter.route(activity.intent))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
