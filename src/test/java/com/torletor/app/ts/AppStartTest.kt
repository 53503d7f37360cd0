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
import org.robolectric.annotation.LooperMode
import start.AppServer
import start.Screen

/**
 * The real Application and launcher activity, against the server stand-in, choose the
 * unauthenticated host (the welcome screen) when no account is signed in (the start command shows the
 * screen, and the signed-in host with -Dsignin, see the README).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStartTest {
    @Test
    fun startsToWelcomeWhenSignedOut() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        val controller = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).create().start().postCreate(null).resume()
        val activity = controller.get()

        assertTrue(Screen.waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Unauthenticated })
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
