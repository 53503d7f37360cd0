/*
 * Gathers the use cases behind post composition into one value so they travel together: group
 * lookups, placeholder observe, save, edit and delete calls, media upload and removal, and
 * prediction positions and statuses.
 */
package app.galtanex

import app.placeholder.CountUserPlaceholders
import app.placeholder.DeleteMediaPlaceholder
import app.placeholder.DeleteStatusPlaceholder
import app.placeholder.EditStatusPlaceholder
import app.placeholder.GetEditStatus
import app.placeholder.GetStatusPlaceholderFlow
import app.placeholder.UpdateStatusPlaceholder
import app.placeholder.UploadPlaceholderMedia
import app.predictions.usecase.PredictionStatusesFlow
import app.usecase.groups.GetGroup
import app.usecase.groups.GetGroupRelationships
import sytato.PredictionsHolder

/**
 * Holds references only and no logic; several field names differ from their types
 * (saveOrPublishStatusPlaceholder is an UpdateStatusPlaceholder, fetchPredictionPositions a
 * PredictionsHolder), so callers reach each use case through the field name.
 */
data class GaltaNexInteractors(
	val getGroup: GetGroup,
	val getGroupRelationships: GetGroupRelationships,
	val observeStatusPlaceholder: GetStatusPlaceholderFlow,
	val saveOrPublishStatusPlaceholder: UpdateStatusPlaceholder,
	val createMediaPlaceholder: UploadPlaceholderMedia,
	val deleteStatusPlaceholder: DeleteStatusPlaceholder,
	val editStatusPlaceholder: EditStatusPlaceholder,
	val deleteMediaPlaceholder: DeleteMediaPlaceholder,
	val getEditStatus: GetEditStatus,
	val hasDraftsOrScheduledPlaceholders: CountUserPlaceholders,
	val fetchPredictionPositions: PredictionsHolder,
	val getPredictionStatuses: PredictionStatusesFlow,
)
