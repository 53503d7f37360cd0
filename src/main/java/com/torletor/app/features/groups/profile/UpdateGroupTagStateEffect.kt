/*
 * Applies a tag type change to the local UI state without reloading. It finds the tag by id, sets
 * its pinned and visible flags to match the type, and passes the list back through the view
 * model's sort.
 */
package com.torletor.app.features.groups.profile

import com.torletor.core.data.models.groups.GroupTagType
import com.torletor.core.data.models.groups.TruthGroupTag
import kotlinx.coroutines.flow.update

class UpdateGroupTagStateEffect(
    private val model: GroupProfileViewModel,
    private val type: GroupTagType,
    private val tag: TruthGroupTag,
) {
    fun run() {
        // update may rerun this lambda if uiState changes meanwhile, so the result is built only
        // from the given state.
        model.uiState.update { state ->
            val tagIndex = state.tags.indexOfFirst { it.id == tag.id }
            // A tag id not found in the list leaves the state unchanged.
            if (tagIndex >= 0) {
                val updatedTags = state.tags.toMutableList()

                // PINNED also makes the tag visible, and HIDDEN also clears pinned, so a tag is
                // never both pinned and hidden.
                updatedTags[tagIndex] = when (type) {
                    GroupTagType.PINNED -> updatedTags[tagIndex].copy(
                        pinned = true,
                        visible = true
                    )
                    GroupTagType.HIDDEN -> updatedTags[tagIndex].copy(
                        pinned = false,
                        visible = false
                    )
                    GroupTagType.NORMAL -> updatedTags[tagIndex].copy(
                        pinned = false,
                        visible = true
                    )
                }

                // The list is sorted again after the edit, because the new flags may change where
                // the tag belongs.
                state.copy(
                    tags = model.callSortTags(updatedTags)
                )
            } else {
                state
            }
        }
    }
}
