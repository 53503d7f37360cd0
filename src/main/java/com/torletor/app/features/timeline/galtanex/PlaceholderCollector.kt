/*
 * Mirrors each emitted placeholder bundle into the view model's state. It records the status,
 * rebuilds the media map, shows any placeholder error and recomputes the uploading flag. It saves
 * a draft when there are unsaved changes and no submit is running, then refreshes submit
 * availability.
 */
package com.torletor.app.features.timeline.galtanex

import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.models.placeholder.MediaPlaceholderState
import com.torletor.app.data.models.placeholder.StatusPlaceholderWithMedia
import errors.ApiErrorMapper
import kotlinx.coroutines.flow.FlowCollector

internal class PlaceholderCollector(
    private val model: GaltaNexViewModel,
    private val statusId: String
) : FlowCollector<StatusPlaceholderWithMedia?> {

    override suspend fun emit(value: StatusPlaceholderWithMedia?) {

        val media = value

        if (media != null) {
            model.stateOwner.setStatusId(statusId)
            model.stateOwner.setStatusWithMedia(media)
        }

        // Runs even when the value is null, so a null emission leaves the media map empty;
        // clearing before putMedia stops entries from an earlier emission surviving.
        model.stateOwner.clear()

        media?.mediaList?.forEach {
            model.stateOwner.putMedia(
                it.id,
                it
            )
        }

        media?.statusPlaceholder?.error?.let {
            ApiErrorMapper(
                ApiError.TruthErrors(listOf(it))
            ).showErrorIn(model.infoBarManager)
        }

        model.stateOwner.setHasUploadingMedia(
            media?.mediaList?.any {
                it.state != MediaPlaceholderState.Failed &&
                        it.state != MediaPlaceholderState.UploadCompleted
            } ?: false
        )

        if (model.stateOwner.isDirty && !model.stateOwner.isSubmitting) {
            model.draftManager.safeSaveDraftToCurrentAccountWithFollowups()
        }

        model.refreshSubmitEnabled()
    }
}
