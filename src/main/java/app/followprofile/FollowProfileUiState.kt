/*
 * Immutable snapshot of the sheet's handle, target id and error flag, read by Compose.
 */
package app.followprofile

import androidx.compose.runtime.Immutable
import app.common.base.UiState

@Immutable
data class FollowProfileUiState(
    val userAcct: String,
    val userId: String,
    val isError: Boolean,
) : UiState {
}
