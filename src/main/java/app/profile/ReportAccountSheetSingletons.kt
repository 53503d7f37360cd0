/*
 * Keeps one shared composable lambda that just renders ReportAccountRoute.
 */
package app.profile

import androidx.compose.runtime.Composable

internal object ReportAccountSheetSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        ReportAccountRoute()
    }
}
