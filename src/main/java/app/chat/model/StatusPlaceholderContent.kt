/*
 * Holds the fields of a status being composed or edited: text, media, poll, reply and quote
 * targets, group, visibility and schedule. Every field except media is nullable, so values that
 * are not given stay null.
 */
package app.chat.model

import org.joda.time.DateTime
import com.torletor.core.data.models.NewPoll
import com.torletor.core.data.models.StatusVisibility

data class StatusPlaceholderContent(
    val editingStatusId: String?,
    val text: String?,
    val title: String?,
    val media: List<MediaPlaceholder>,
    val poll: NewPoll?,
    val inReplyToId: String?,
    val quoteId: String?,
    val groupId: String?,
    val shareGroupTruthToFeed: Boolean?,
    val visibility: StatusVisibility?,
    val scheduledAt: DateTime?,
    val sensitive: Boolean?,
    val contentType: String?,
    val spoilerText: String?,
    val hidePredictionPositions: Boolean?
)
