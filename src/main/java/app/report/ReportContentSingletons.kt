/*
 * Holds one composable lambda that shows the report content label, created once and returned as
 * the same instance on every getContentLambda call.
 */
package app.report

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.R.string as StringResources

object ReportContentSingletons {
    private val contentLambda: @Composable () -> Unit = {
        Text(stringResource(StringResources.reportContentLabel))
    }

    fun getContentLambda(): @Composable () -> Unit = contentLambda
}
