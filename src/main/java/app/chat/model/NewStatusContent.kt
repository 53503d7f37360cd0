/*
 * Value holder for a new or edited status's content; apart from text, title and the media
 * description map, every field is nullable, and scheduledAt is a Joda DateTime.
 */
package app.chat.model

import com.torletor.core.data.models.NewPoll
import com.torletor.core.data.models.StatusVisibility
import org.joda.time.DateTime

data class NewStatusContent(
    val editingStatusId: String?,
    val text: String,
    val title: String,
    val mediaDescriptions: Map<*, *>,
    val poll: NewPoll?,
    val inReplyToId: String?,
    val quoteId: String?,
    val groupId: String?,
    val shareGroupTruthToFeed: Boolean?,
    val visibility: StatusVisibility?,
    val scheduledAt: DateTime?,
    val hidePredictionPositions: Boolean?
)
