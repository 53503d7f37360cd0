package app.schedule

import I.y_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torletor.core.ui.common.components.basic.TopBarTitle
import g6.R

object ScheduleTopBarSingletons {
    // Title content of the schedule screen's top app bar
    val appBarLambda: @Composable y_2.() -> Unit = {
        TopBarTitle(stringResource(R.string.schedule_truth_title), null, 0)
    }
}
