package app.groups.report

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.VolumeOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import locals.LocalDataToReportRepository
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.R
import app.compose.content.BottomSheetItemMeta
import app.data.repository.ReportTargetHolder

/** The column of a group menu sheet (the sheet itself is the navigation destination). */
@Composable
internal fun AppBottomSheet(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("group_profile_menu"), content = content)
}

/** One choice of a group menu sheet. */
@Composable
internal fun BottomSheetItem(icon: ImageVector, text: String, onClick: () -> Unit) {
    app.compose.item.BottomSheetItem(BottomSheetItemMeta(label = text, icon = icon, onClick = onClick))
}

/** The icons of the group menu. */
internal object TruthIcons {
    val ShareExternal: ImageVector get() = Icons.Filled.Share
    val ReportFlag: ImageVector get() = Icons.Filled.Flag
    val LeaveGroup: ImageVector get() = Icons.AutoMirrored.Filled.ExitToApp
}

internal object TruthOutlined {
    val MuteActions: ImageVector get() = Icons.Outlined.VolumeOff
}

/** The texts of the group menu. */
internal object StringResources {
    val share_group: Int get() = R.string.share_group
    val share_group_message: Int get() = R.string.share_group_message
    val mute_group: Int get() = R.string.mute_group
    val unmute_group: Int get() = R.string.unmute_group
    val report_group: Int get() = R.string.report_group
    val leave_group: Int get() = R.string.leave_group
}

/** Where the report flow finds what is being reported: the app's holder, which the activity provides. */
internal val LocalReportTargetHolder: ProvidableCompositionLocal<ReportTargetHolder> get() = LocalDataToReportRepository

/** Shares [text] through the system's share sheet. */
internal fun Context.shareTextViaSystemSheet(text: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
