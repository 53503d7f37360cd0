/*
 * Holds the user the report dialog displays, which may be null until it loads.
 */
package app.media

import app.common.base.UiState
import com.torletor.core.data.models.TorleTorUser

internal data class PostReportDialogUiState(
  val user: TorleTorUser?,
) : UiState
