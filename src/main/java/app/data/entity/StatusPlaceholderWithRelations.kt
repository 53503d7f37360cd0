package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A status placeholder row read together with the media and poll rows that reference it by
 * status_id.
 */
data class StatusPlaceholderWithRelations(
    @Embedded
    val statusPlaceholder: StatusPlaceholderEntity,
    @Relation(parentColumn = "id", entityColumn = "status_id")
    val mediaPlaceholders: List<MediaPlaceholderEntity>,
    @Relation(parentColumn = "id", entityColumn = "status_id")
    val poll: PollEntity?,
)
