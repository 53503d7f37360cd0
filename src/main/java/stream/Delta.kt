/*
 * An ApiResult holding a content chunk and a completion flag.
 */
package stream

data class Delta(
    val content: String,
    val isComplete: Boolean
) : ApiResult()
