/*
 * Holds a status draft's content along with its publish state, server errors and last update time.
 */
package app.chat.model

import org.joda.time.DateTime
import com.torletor.core.common.error.ApiError

data class StatusPlaceholder(
    val id: String,
    val uri: String?,
    val statusId: String?,
    val published: Boolean,
    val errors: ApiError.TruthErrors?,
    val updatedAt: DateTime,
    val content: StatusPlaceholderContent
)
