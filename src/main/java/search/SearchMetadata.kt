/*
 * Pairs a status id with a millisecond timestamp, defaulting to the moment the object is created.
 */
package search

data class SearchMetadata(
    val statusId: String,
    val timestamp: Long = System.currentTimeMillis()
)
