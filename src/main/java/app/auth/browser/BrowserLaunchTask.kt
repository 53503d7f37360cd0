package app.auth.browser

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.dispatch2.AuthErrorTask
import app.flow.AuthCallback
import com.auth0.android.authentication.AuthenticationException
import com.google.androidbrowserhelper.trusted.TwaLauncher

/**
 * Runnable that opens the authentication uri in a browser.
 *
 * @property customTabsLauncher   a CustomTabsLauncher instance
 * @param createCustomTab   a flag to indicate if the uri should be launched through the TwaLauncher.
 * If false, the default browser launch is used.
 * @param context           the current context
 * @param authUri           the authentication uri
 * @param errorDispatcher   posts the error case to the main thread
 * @param authCallback      the callback that receives a launch failure
 */
class BrowserLaunchTask(
        private val customTabsLauncher: CustomTabsLauncher,
        private val createCustomTab: Boolean,
        private val context: Context,
        private val authUri: Uri,
        private val errorDispatcher: com.auth0.android.request.internal.a_2,
        private val authCallback: AuthCallback
) : Runnable {
    /**
     * A missing browser is only logged here. A SecurityException is wrapped and posted to
     * authCallback on the main thread.
     */
    override fun run() {
        try {
            if (createCustomTab) {
                // CCT_FALLBACK_STRATEGY falls back to a plain Custom Tab when a Trusted Web
                // Activity cannot be launched.
                customTabsLauncher.twaLauncher.launch(
                    customTabsLauncher.tabsOptions.buildTwaIntent(context, authUri),
                    null,
                    null,
                    null,
                    TwaLauncher.CCT_FALLBACK_STRATEGY
                )
            } else {
                customTabsLauncher.launchBrowser(context, authUri)
            }
        } catch (e: ActivityNotFoundException) {
            Log.e("c", "Could not find any Browser application installed in this device to handle the intent.")
        } catch (e: SecurityException) {
            val exception = AuthenticationException("An error occurred when trying to authenticate with the server.", e)
            val errorTask = AuthErrorTask(1, authCallback, exception)
            // Lazily create the main thread handler, then post the error to it
            val threadSwitcher = errorDispatcher.a
            // The outer check skips locking once the handler exists. The inner check makes sure
            // racing threads create only one handler.
            if (threadSwitcher.b == null) {
                synchronized(threadSwitcher) {
                    if (threadSwitcher.b == null) {
                        // Handler.createAsync needs API 28. Its messages are not held back by
                        // synchronization barriers.
                        threadSwitcher.b = Handler.createAsync(Looper.getMainLooper())
                    }
                }
            }
            // b was set above, but it is a mutable property, so a safe call is needed to read it.
            threadSwitcher.b?.post(errorTask)
        }
    }
}
