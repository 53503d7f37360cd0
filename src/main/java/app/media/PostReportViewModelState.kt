/*
 * Holds the reported user loaded by the ViewModel, null until loaded, and maps it directly into
 * the dialog's UI state.
 */
package app.media

import app.common.base.ViewModelState
import com.torletor.core.data.models.TorleTorUser

internal data class PostReportDialogViewModelState(
  val user: TorleTorUser? = null,
) : ViewModelState {
  override fun toUiState(): PostReportDialogUiState =
    PostReportDialogUiState(
      user = user,
    )
}
