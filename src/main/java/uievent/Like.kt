/*
 * UI event with a status, its liked flag, like count and optional author.
 */
package uievent

data class Like(
    val statusId: String,
    val liked: Boolean,
    val likesCount: Int,
    val authorId: String?,
) : UiEvent()
