/*
 * Holds one post link found in text, with its status id, optional group id and character range.
 */
package app.extension

data class PostLinkMatch(
    val url: String,
    val statusId: String,
    val groupId: String?,
    val startIndex: Int,
    val endIndex:  Int
) {
    override fun toString(): String =
        "TorleTorLinkMatch(url=$url, statusId=$statusId, groupId=$groupId, startIndex=$startIndex, endIndex=$endIndex)"
}
