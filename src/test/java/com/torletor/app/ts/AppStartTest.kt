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
 * Job 1: the real Application and launcher activity, against the server stand-in, start to the
 * welcome screen when no account is signed in (the signed-in start is walked with the start command's
 * -Dsignin, see the README).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class AppStartTest {
    @Test
    fun startsToWelcomeWhenSignedOut() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        assertTrue(Screen.waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Unauthenticated })
        assertTrue("welcome screen: ${Screen.texts(activity)}", Screen.waitFor { Screen.shows(activity, "Create account") && Screen.shows(activity, "Log in") })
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
