/*
 * Value holder for a new group's fields; the header and avatar URIs are nullable.
 */
package app.chat.model

import android.net.Uri
import com.torletor.core.data.models.groups.GroupVisibility

data class NewGroupCacheModel(
    val displayName: String,
    val note: String,
    val visibility: GroupVisibility,
    val discoverable: Boolean,
    val tags: List<*>,
    val headerUri: Uri?,
    val avatarUri: Uri?
)
