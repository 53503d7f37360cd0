/*
 * Reads the current window metrics from the WindowManager system service and passes their window
 * insets, with null first, to B0_2.g.
 */
package app.insets

import android.content.Context
import android.view.WindowManager
import androidx.core.view.B0_2

object WindowInsetsHelper {
    fun windowInsetsFor(context: Context): B0_2 {
        val metrics = context.getSystemService(WindowManager::class.java)
            .currentWindowMetrics
        return B0_2.g(null, metrics.windowInsets)
    }
}
