/*
 * Error message that wraps a single plain string value.
 */
package app.errors

data class Str(
    val value: String,
) : ErrorMessage
