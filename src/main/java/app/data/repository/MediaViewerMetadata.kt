/*
 * Which status and starting media index to open, stamped when created.
 */
package app.data.repository

data class MediaViewerMetadata(
    val statusId: String,
    val startIndex: Int,
    val timestamp: Long = System.currentTimeMillis()
)
