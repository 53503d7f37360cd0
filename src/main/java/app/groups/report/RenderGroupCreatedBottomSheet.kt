package app.groups.report

import androidx.compose.runtime.Composable

/** The group-created sheet of the group [groupId], whose link is [articleUrl]. */
@Composable
fun renderGroupCreatedBottomSheet(groupId: String, articleUrl: String, onDismiss: () -> Unit) =
    GroupCreatedBottomSheetContent(groupId = groupId, groupUrl = articleUrl, onDismiss = onDismiss)
