/*
 * Converts status placeholders, with their media and polls, between network responses, stored
 * database entities and the in-app model. Network data reaches the app model by two routes: stored
 * first through toStatusEntity, toMediaPlaceholderEntity and toPollEntity and later read back by
 * statusWithRelationsToStatus, or mapped directly by networkPlaceholderToStatus. Both routes give
 * the same media state and the same ordered poll options for the same network input, so a change
 * to one mapping must be mirrored in its twin.
 */
package app.mapping

import app.chat.model.MediaPlaceholder
import app.chat.model.StatusPlaceholder
import app.chat.model.StatusPlaceholderContent
import app.data.entity.MediaPlaceholderEntity
import app.data.entity.PollEntity
import app.data.entity.StatusPlaceholderEntity
import app.data.entity.StatusPlaceholderWithRelations
import org.joda.time.DateTime
import com.torletor.app.data.room.entities.MediaPlaceholderEntityState
import com.torletor.core.common.error.ApiError
import com.torletor.core.data.models.MediaPlaceholderState
import com.torletor.core.data.models.NewPoll
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.data.models.network.NetworkMediaAttachment
import com.torletor.core.data.models.network.NetworkMediaAttachmentState
import com.torletor.core.data.models.network.NetworkMediaError
import com.torletor.core.data.models.network.NetworkPoll
import com.torletor.core.data.models.network.NetworkStatusPlaceholder

fun NetworkMediaAttachment.toMediaPlaceholderEntity(statusPlaceholderId: String, errors: List<NetworkMediaError>?): MediaPlaceholderEntity {
    // Picks the first error whose id equals this attachment's id, and gives null when the list is
    // null or has no match.
    val error = errors?.firstOrNull { it.id == id }?.error
    // Unknown and Queued both become Uploading, so after toMediaPlaceholder they show as
    // Processing, just as attachmentToMediaPlaceholder maps them.
    val state = when (state) {
        NetworkMediaAttachmentState.Unknown, NetworkMediaAttachmentState.Queued -> MediaPlaceholderEntityState.Uploading
        NetworkMediaAttachmentState.Failed -> MediaPlaceholderEntityState.Failed
        NetworkMediaAttachmentState.Complete -> MediaPlaceholderEntityState.UploadCompleted
    }
	// Arguments are positional, so they must follow the constructor's parameter order exactly. A
	// swap between neighbours of the same type, such as previewUrl and url, would still compile.
	return MediaPlaceholderEntity(
        id,
        statusPlaceholderId,
        state,
		type,
		error,
		description,
		null,
		null,
		previewUrl,
		url,
		0f,
		0f,
		0,
	)
}

/**
 * An option with no number sorts as 0, and sortedBy is stable, so ties keep their received order.
 * Options with null text are dropped. For example, (2,"b"), (null,"x"), (1,null) gives ["x","b"].
 */
fun NetworkPoll.toPollEntity(statusPlaceholderId: String): PollEntity {
	return PollEntity(
        statusPlaceholderId,
		options
            .sortedBy { it.optionNumber ?: 0 }
            .mapNotNull { it.text },
		expiresIn,
		multiple,
	)
}

fun NetworkStatusPlaceholder.toStatusEntity(userId: String): StatusPlaceholderEntity {
	// Only the first error is stored. statusWithRelationsToStatus later wraps it back into a
	// one-element list.
	val errors = errors?.errors?.firstOrNull()
	return StatusPlaceholderEntity(
        id,
        userId,
		revision,
		draft?.editingStatusId,
		draft?.title,
		draft?.text,
		draft?.inReplyToId,
		draft?.quoteId,
		draft?.groupId,
		draft?.visibility,
		draft?.shareGroupTruthToFeed,
		draft?.sensitive,
		scheduledAt,
		draft?.contentType,
		draft?.spoilerText,
		draft?.hidePredictionPositions,
		statusId,
		errors,
		published,
		uri,
		updatedAt ?: DateTime()
	)
}

fun MediaPlaceholderEntity.toMediaPlaceholder(): MediaPlaceholder {
    // Image-like types fall back through every known URI, so they get a thumbnail whenever any URI
    // exists. Video types use only previewUri, so their thumbnail is null until a preview exists.
    val previewUrl = when (type) {
        TruthMediaType.Unknown, TruthMediaType.Image, TruthMediaType.Gif, TruthMediaType.GifV -> previewUri ?: compressedUri ?: inputUri ?: remoteUri
        TruthMediaType.Video, TruthMediaType.TV -> previewUri
    }
    val url = compressedUri ?: inputUri ?: remoteUri

    val mediaState = when (state) {
        // A null stored state is treated as still processing.
        MediaPlaceholderEntityState.Pending, MediaPlaceholderEntityState.PlaceholderCreated, MediaPlaceholderEntityState.Compressing, MediaPlaceholderEntityState.Compressed, MediaPlaceholderEntityState.Uploading, null -> MediaPlaceholderState.Processing
        MediaPlaceholderEntityState.UploadCompleted -> MediaPlaceholderState.Completed
        MediaPlaceholderEntityState.Failed -> MediaPlaceholderState.Failed
        MediaPlaceholderEntityState.WaitingForInternet -> MediaPlaceholderState.WaitingForInternet
        MediaPlaceholderEntityState.MeteredNetwork -> MediaPlaceholderState.MeteredNetwork
        MediaPlaceholderEntityState.LowStorage -> MediaPlaceholderState.LowStorage
    }

    // Local media: average of compression and upload progress
    val progress = when {
        // This branch wins even after the upload completes, so local media reports the average.
        // For example, compression 1.0 and upload 0.4 give 0.7. Remote media jumps straight from 0
        // to 1.
        this.inputUri != null -> (this.compressionProgress + this.uploadProgress) / 2f
        this.state == MediaPlaceholderEntityState.UploadCompleted -> 1f
        else -> 0f
    }

    return MediaPlaceholder(
        id = this.id,
        type = this.type,
        thumbnail = previewUrl,
        url = url,
        description = this.description,
        isLocalMedia = this.inputUri != null,
        state = mediaState,
        progress = progress,
        errors = this.errors
    )
}

/**
 * Attachments from the network are never local, and their progress has no middle value: it is 1
 * only when Complete.
 */
fun NetworkMediaAttachment.attachmentToMediaPlaceholder(errors: List<NetworkMediaError>?): MediaPlaceholder {
    val mediaState = when (state) {
        NetworkMediaAttachmentState.Unknown, NetworkMediaAttachmentState.Queued -> MediaPlaceholderState.Processing
        NetworkMediaAttachmentState.Failed -> MediaPlaceholderState.Failed
        NetworkMediaAttachmentState.Complete -> MediaPlaceholderState.Completed
    }
    val progress = if (state == NetworkMediaAttachmentState.Complete) 1f else 0f
	val error = errors?.firstOrNull { it.id == id }?.error
    return MediaPlaceholder(id, type, previewUrl, url, description, false, mediaState, progress, error)
}

fun PollEntity.pollEntityToNewPoll(): NewPoll {
	return NewPoll(
		options,
		expiresIn,
		multiple,
	)
}

fun NetworkPoll.networkPollToNewPoll(): NewPoll {
	return NewPoll(
		options.sortedBy { it.optionNumber ?: 0 }.mapNotNull { it.text },
		expiresIn,
		multiple,
	)
}

fun StatusPlaceholderWithRelations.statusWithRelationsToStatus(): StatusPlaceholder {
	// The single stored error, if present, is rewrapped as a one-element error list. With no
	// stored error, errors stays null.
	val errors = statusPlaceholder.errors?.let { ApiError.TruthErrors(listOf(it)) }
	val newPoll = poll?.pollEntityToNewPoll()

    // Each child row is mapped in the order the relation holds it.
    val media = mediaPlaceholders.map { it.toMediaPlaceholder() }
	val content = StatusPlaceholderContent(
		editingStatusId = statusPlaceholder.editingStatusId,
		text = statusPlaceholder.text,
		title = statusPlaceholder.title,
		media = media,
		poll = newPoll,
		inReplyToId = statusPlaceholder.inReplyToId,
		quoteId = statusPlaceholder.quoteId,
		groupId = statusPlaceholder.groupId,
		shareGroupTruthToFeed = statusPlaceholder.shareGroupTruthToFeed,
		visibility = statusPlaceholder.visibility,
		scheduledAt = statusPlaceholder.scheduledAt,
		sensitive = statusPlaceholder.sensitive,
		contentType = statusPlaceholder.contentType,
		spoilerText = statusPlaceholder.spoilerText,
		hidePredictionPositions = statusPlaceholder.hidePredictionPositions,
	)
	return StatusPlaceholder(
		id = statusPlaceholder.id,
		uri = statusPlaceholder.uri,
		statusId = statusPlaceholder.statusId,
		published = statusPlaceholder.published,
		errors = errors,
		updatedAt = statusPlaceholder.lastUpdated,
		content = content
	)
}

fun NetworkStatusPlaceholder.networkPlaceholderToStatus(): StatusPlaceholder {
	// A missing lastUpdated becomes a fresh DateTime(), as in toStatusEntity.
	val updated = updatedAt ?: DateTime()
	// A null attachment list becomes an empty media list. Every attachment looks up its own error
	// in the shared mediaErrors list.
	val media = mediaAttachments?.map {
		it.attachmentToMediaPlaceholder(mediaErrors)
	} ?: emptyList()

	// The poll is read only from the draft, so a missing draft or poll gives no poll.
	val newPoll = this.draft?.poll?.networkPollToNewPoll()
	val content = StatusPlaceholderContent(
		editingStatusId = draft?.editingStatusId,
		text = draft?.text,
		title = draft?.title,
		media = media,
		poll = newPoll,
		inReplyToId = draft?.inReplyToId,
		quoteId = draft?.quoteId,
		groupId = draft?.groupId,
		shareGroupTruthToFeed = draft?.shareGroupTruthToFeed,
		visibility = draft?.visibility,
		scheduledAt = scheduledAt,
		sensitive = draft?.sensitive,
		contentType = draft?.contentType,
		spoilerText = draft?.spoilerText,
		hidePredictionPositions = draft?.hidePredictionPositions
	)
	// Unlike statusWithRelationsToStatus, the network errors object is passed through whole rather
	// than cut down to its first entry.
	return StatusPlaceholder(
		id = id,
		uri = uri,
		statusId = statusId,
		published = published,
		errors = errors,
		updatedAt = updated,
		content = content,
	)
}
