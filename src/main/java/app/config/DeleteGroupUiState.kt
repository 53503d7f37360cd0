/*
 * Immutable snapshot of the one flag the delete-group screen renders.
 */
package app.config

import app.common.base.UiState

data class DeleteGroupUiState(
    val showDeleteGroupDialog: Boolean,
) : UiState
