/*
 * Error message holding an integer resId and an optional string parameter.
 */
package app.errors

data class ResId(
    val resId: Int,
    val param: String?,
) : ErrorMessage
