/*
 * Chooses the activity's requested orientation from its current window: the pixel bounds are
 * divided by screen density to get dp, passed to computeSizeClass, and Compact or Medium windows
 * may rotate to all four orientations while larger ones stay in sensor-driven portrait.
 */
package app.extension

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.datastore.preferences.protobuf.SharedHelpers
import app.window.WindowMetricsProvider
import app.windowing.WindowSizeClass

fun Activity.setAdaptiveOrientation() {
    val adaptiveInfo = WindowMetricsProvider.instance.computeMetrics(this).bounds
    val width = adaptiveInfo.toRect().width()
    val height = adaptiveInfo.toRect().height()
    val density = resources.displayMetrics.density

    val sizeClass = SharedHelpers.computeSizeClass(width / density, height / density)
    requestedOrientation = when {
        sizeClass.windowSizeClass == WindowSizeClass.Compact || sizeClass.windowSizeClass == WindowSizeClass.Medium -> {
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }

        else -> {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }
}
