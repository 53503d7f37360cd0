/*
 * An ApiResult holding a message and an optional TruthErrors value.
 */
package stream

import com.torletor.core.common.error.ApiError

data class Error(
    val message: String,
    val apiError: ApiError.TruthErrors?
) : ApiResult()
