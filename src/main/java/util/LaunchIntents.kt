package util

import android.app.Activity
import android.content.Intent
import androidx.core.view.WindowCompat
import app.extension.isShortcutShare
import com.torletor.app.features.startup.TruthAppAuthStateManager
import com.torletor.app.ts.TruthActivity

/**
 * A plain launch from the home screen: MAIN + LAUNCHER, not a restart into a named account (the
 * activity restarts itself with the account in [TruthActivity.PARAM_ACCOUNT_NAME]).
 */
fun isLauncherIntent(intent: Intent): Boolean =
    intent.action == Intent.ACTION_MAIN &&
        intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
        !intent.hasExtra(TruthActivity.PARAM_ACCOUNT_NAME)

/** A text shared through one of the app's direct-share shortcuts. */
fun isShareShortcutIntent(intent: Intent): Boolean = intent.isShortcutShare

/**
 * Takes from an incoming intent what has to outlive the sign-in: a TV device link
 * (`/tv/devices/add/{deviceId}`) keeps its device id in the session for the add-device screen.
 */
fun applyLaunchIntent(truthAppAuthStateManager: TruthAppAuthStateManager, intent: Intent) {
    val path = intent.data?.path ?: return
    if (path.startsWith(TV_DEVICE_LINK_PREFIX)) {
        truthAppAuthStateManager.sessionManager.lastUserId = path.removePrefix(TV_DEVICE_LINK_PREFIX)
    }
}

/** Edge to edge: the app draws behind the system bars and pads its content itself. */
fun setupSystemBars(activity: Activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
}

private const val TV_DEVICE_LINK_PREFIX = "/tv/devices/add/"
