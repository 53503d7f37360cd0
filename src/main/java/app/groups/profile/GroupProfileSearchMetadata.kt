/*
 * Pairs a status id with an integer order index.
 */
package app.groups.profile

data class GroupProfileSearchMetadata(
    val statusId: String,
    val orderIndex: Int,
)
