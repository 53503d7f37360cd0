package com.torletor.app.ts

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.torletor.app.features.startup.StartupState
import org.junit.AfterClass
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
 * Job 2: when the server's minimum Android version is above the app's version, the app shows the
 * update prompt instead of any host.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class UpdatePromptTest {
    @Test
    fun showsTheUpdatePromptWhenTheServerNeedsANewerVersion() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        assertTrue(Screen.waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.MinAppUpgrade })
        assertTrue("update prompt: ${Screen.texts(activity)}", Screen.waitFor { Screen.shows(activity, "Update required") && Screen.shows(activity, "Update") })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The app's version (AppBuildInfo.versionCode) is 1; the service now asks for 1000.
            server = AppServer.start()
            server!!.server!!.store.minAndroidVersion = 1000
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
