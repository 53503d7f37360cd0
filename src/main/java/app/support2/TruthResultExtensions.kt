package app.support2

import app.result.ApiFailure

/**
 * Builders and readers of [TruthResult]: a success holds its value, a failure holds a [Failure]
 * with the [ApiFailure].
 */
fun <T> TruthResult.Companion.success(value: T): TruthResult<T> = TruthResult(value)

fun <T> TruthResult.Companion.failure(error: ApiFailure): TruthResult<T> = TruthResult(Failure(error))

/** The failure a result holds, or null for a success. */
fun TruthResult<*>.firstFailureOrNull(): ApiFailure? = failureOf()

val TruthResult<*>.isSuccess: Boolean get() = value !is Failure

val TruthResult<*>.isFailure: Boolean get() = value is Failure

@Suppress("UNCHECKED_CAST")
fun <T> TruthResult<T>.getOrNull(): T? = if (value is Failure) null else value as T

@Suppress("UNCHECKED_CAST")
inline fun <T> TruthResult<T>.onSuccess(action: (T) -> Unit): TruthResult<T> {
    if (value !is Failure) action(value as T)
    return this
}

inline fun <T> TruthResult<T>.onFailure(action: (ApiFailure) -> Unit): TruthResult<T> {
    (value as? Failure)?.let { action(it.failure) }
    return this
}

@Suppress("UNCHECKED_CAST")
inline fun <T, R> TruthResult<T>.fold(onSuccess: (T) -> R, onFailure: (ApiFailure) -> R): R =
    when (val v = value) {
        is Failure -> onFailure(v.failure)
        else -> onSuccess(v as T)
    }
