/*
 * Plain value holding a poll's options, expiry and optional multiple-choice flag.
 */
package app.data.entity

data class PollEntity(
    val placeholderId: String,
    val options: List<String>,
    val expiresIn: Int,
    val multiple: Boolean?,
)
