/*
 * Reads results out of ApiResponse values and turns an ApiFlow into a single suspend result. The
 * getters pick the Error or Success branch and fall back to null or a caller default.
 * toTruthResult collects the flow in its own scope and resumes with the first success or error
 * callback.
 */
package app.extension

import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.result.ApiFailure
import app.support2.TruthResult
import app.support2.failure
import app.support2.success
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

public fun <T> ApiResponse<out T>.getError(): ApiFailure? {
    return when (this) {
        is ApiResponse.Error -> error
        else -> null
    }
}

/**
 * A Success whose value is null also yields defaultValue.
 */
internal fun <T> ApiResponse<out T>.getDataOrElse(defaultValue: T): T {
    return when (this) {
        is ApiResponse.Success -> value ?: defaultValue
        else -> defaultValue
    }
}

public fun <T> ApiResponse<out T>.getDataOrNull(): T? {
    return (this as? ApiResponse.Success<T>)?.value
}

public suspend fun <T> ApiFlow<T>.toTruthResult(): TruthResult<T> {
    return withContext(Dispatchers.IO) {
        // Both callbacks cancel this scope, so collection stops once a result is delivered.
        val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        suspendCoroutine { continuation ->
            onSuccess { data ->
                coroutineScope.cancel()
                continuation.resume(TruthResult.success(data))
            }.onError { error ->
                coroutineScope.cancel()
                continuation.resume(TruthResult.failure(error.error))
            }.collectIn(coroutineScope)
        }
    }
}
