package app.groups.report

import androidx.compose.runtime.Composable

/**
 * Composable lambdas without captured state that are shared by the report group sheet.
 */
internal object ReportGroupSingletons {

    /**
     * Built once here, so callers get the same lambda instance on every recomposition.
     */
    val reportSheetContent: @Composable () -> Unit = {
        ReportGroupSheetContent.Content()
    }
}
