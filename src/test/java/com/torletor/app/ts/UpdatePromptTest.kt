/*
 * Raises the server's minimum Android version in BeforeClass, then starts the launcher activity.
 * The test waits for the auth state manager to reach the MinAppUpgrade start state. It then taps
 * Update and checks that the application context started an activity whose data is the store page
 * for this package. The expected page is built from context.packageName, so the check does not
 * depend on a fixed application id.
 */
package com.torletor.app.ts

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.torletor.app.features.startup.StartupState
import app.AppUi
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import start.Screen

/**
 * When the server's minimum Android version is above the app's version, the start chooses
 * the update prompt (MinAppUpgradeNavHost) instead of any host, whose Update opens this app's
 * store page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UpdatePromptTest {
    @Test
    fun showsTheUpdatePromptWhenTheServerNeedsANewerVersion() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        // Attached before the activity is built, so the prompt composes under this test's frame
        // clock.
        app.alerts.ComposeFrameClock.attachToThisTest()
        // The lifecycle steps are called one by one rather than through setup(). visible()
        // attaches the window so the prompt's views can be tapped.
        val controller = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).create().start().postCreate(null).resume().visible()
        val activity = controller.get()

        assertTrue(Screen.waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.MinAppUpgrade })

        assertTrue("the prompt: " + Screen.texts(activity), AppUi.waitFor(activity) { AppUi.tap(activity, "Update") })
        // The store page is started from the application context, so that context's shadow holds
        // the intent.
        val opened = shadowOf(context).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=${context.packageName}", opened?.dataString)
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The app's version (AppBuildInfo.versionCode) is 1; the service now asks for 1000.
            server = AppServer.start()
            // Set on the running server's store after start. Because 1000 is above the app's
            // version, the start is expected to pick MinAppUpgrade rather than a host.
            server!!.server!!.store.minAndroidVersion = 1000
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
