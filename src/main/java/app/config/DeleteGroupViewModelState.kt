/*
 * Internal state of the delete-group view model, converted to UI state by copying its single flag.
 */
package app.config

import app.common.base.ViewModelState

data class DeleteGroupViewModelState(
    val showDeleteGroupDialog: Boolean = false
) : ViewModelState {

    override fun toUiState(): DeleteGroupUiState {
        return DeleteGroupUiState(showDeleteGroupDialog = showDeleteGroupDialog)
    }

    /**
     * Builds a fresh instance holding the given flag.
     */
    fun copyWith(
        showDeleteGroupDialog: Boolean
    ): DeleteGroupViewModelState =
        DeleteGroupViewModelState(showDeleteGroupDialog = showDeleteGroupDialog)
}
