/*
 * Builds a bottom-sheet menu of actions for one group: share, mute or unmute, report and leave.
 * The mute row is always shown, while the other three rows each depend on their own flag. Every
 * click handler calls onDismiss first and then does its action. Mute and leave are passed back to
 * the caller through callbacks, share opens the system share sheet, and report stores the group in
 * a shared ReportTargetHolder before navigating to the report route.
 */
package app.groups.report

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.data.repository.ReportTarget
import app.data.repository.ReportTargetHolder
import app.navigation.routes.ReportGroupDestination.ReportGroupRoute
import app.navhost.NavHandler
import locals.LocalNavHandler
import com.torletor.core.data.models.groups.TruthGroup

@Composable
fun groupProfileMenu(
    modifier: Modifier = Modifier,
    group: TruthGroup,
    isMuted: Boolean,
    showShare: Boolean,
    showReport: Boolean,
    showLeave: Boolean,
    onMuteGroupIntent: (groupId: String, groupName: String, notify: Boolean) -> Unit,
    onLeaveGroupIntent: (groupId: String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Read here during composition because the click lambdas below are not composable and cannot
    // read LocalContext themselves.
    val context = LocalContext.current

    AppBottomSheet(modifier = modifier, onDismissRequest = onDismiss) {
        bottomSheetItems(showShare, onDismiss, context, group, isMuted, onMuteGroupIntent, showReport, showLeave, onLeaveGroupIntent)
    }
}

@Composable
private fun ColumnScope.bottomSheetItems(
    showShare: Boolean,
    onDismiss: () -> Unit,
    context: Context,
    group: TruthGroup,
    isMuted: Boolean,
    onMuteGroupIntent: (groupId: String, groupName: String, notify: Boolean) -> Unit,
    showReport: Boolean,
    showLeave: Boolean,
    onLeaveGroupIntent: (groupId: String) -> Unit,
) {
    if (showShare) {
        BottomSheetItem(
            icon = TruthIcons.ShareExternal,
            text = stringResource(StringResources.share_group),
        ) {
            shareGroupClick(onDismiss, context, group)
        }
    }
    // This row has no flag, so it is always present; when isMuted is true it shows the unmute icon
    // and label instead.
    BottomSheetItem(
        icon = if (isMuted) Icons.Outlined.VolumeUp else TruthOutlined.MuteActions,
        text = stringResource(if (isMuted) StringResources.unmute_group else StringResources.mute_group),
    ) {
        muteGroupClick(onDismiss, onMuteGroupIntent, group)
    }
    if (showReport) {
        // These composition locals are read only when the report row is shown.
        val navHandler = LocalNavHandler.current
        val reportTargetHolder = LocalReportTargetHolder.current

        BottomSheetItem(
            icon = TruthIcons.ReportFlag,
            text = stringResource(StringResources.report_group),
        ) {
            dismissAndDispatch(onDismiss, reportTargetHolder, group, navHandler)
        }
    }
    if (showLeave) {
        BottomSheetItem(
            icon = TruthIcons.LeaveGroup,
            text = stringResource(StringResources.leave_group),
        ) {
            leaveGroupClick(onDismiss, onLeaveGroupIntent, group)
        }
    }
}

// Hands the group to the report flow, then opens the report screen.
private fun dismissAndDispatch(onDismiss: () -> Unit, reportTargetHolder: ReportTargetHolder, group: TruthGroup, navHandler: NavHandler) {
    onDismiss()
    // Assigned before navigate is called, so the holder already contains this group when
    // navigation is requested.
    reportTargetHolder.target = ReportTarget.GroupToReport(group)
    navHandler.navigate(ReportGroupRoute, null)
}

private fun muteGroupClick(
    onDismiss: () -> Unit,
    onMuteGroupIntent: (groupId: String, groupName: String, notify: Boolean) -> Unit,
    group: TruthGroup,
) {
    onDismiss()
    // The third argument is always false here, whether the group is currently muted or not.
    onMuteGroupIntent(group.groupId, group.displayName, false)
}

private fun leaveGroupClick(
    onDismiss: () -> Unit,
    onLeaveGroupIntent: (groupId: String) -> Unit,
    group: TruthGroup,
) {
    onDismiss()
    onLeaveGroupIntent(group.groupId)
}

private fun shareGroupClick(onDismiss: () -> Unit, context: Context, group: TruthGroup) {
    onDismiss()
    // The share message resource is formatted with group.url through String.format, so its
    // placeholder receives the link; the string is resolved when the row is clicked, not during
    // composition.
    context.shareTextViaSystemSheet(context.getString(StringResources.share_group_message).format(group.url))
}
