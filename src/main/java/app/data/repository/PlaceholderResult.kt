/*
 * Pairs an optional id with a TruthResult for the same type.
 */
package app.data.repository

import app.support2.TruthResult

data class PlaceholderResult<T>(
    val id: String?,
    val result: TruthResult<T>
)
