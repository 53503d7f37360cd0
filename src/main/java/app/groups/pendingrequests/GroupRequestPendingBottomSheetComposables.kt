/*
 * Bottom sheet content that draws PendingRequestsSheetBody's content and nothing else.
 */
package app.groups.pendingrequests

import androidx.compose.runtime.Composable

internal object GroupRequestPendingBottomSheetComposables {

    @Composable
    fun Content() {
        PendingRequestsSheetBody.Content()
    }
}
