package app.support2

import app.result.ApiFailure

// What callers do with a TruthResult, as they do with kotlin.Result: test it, take its value,
// act on success or failure, map the value. A value that is a Failure is the failure side.

val TruthResult<*>.isFailure: Boolean get() = value is Failure

val TruthResult<*>.isSuccess: Boolean get() = value !is Failure

@Suppress("UNCHECKED_CAST")
fun <S> TruthResult<S>.getOrNull(): S? = if (value is Failure) null else value as S

fun TruthResult<*>.errorOrNull(): ApiFailure? = failureOf()

@Suppress("UNCHECKED_CAST")
inline fun <S> TruthResult<S>.onSuccess(action: (S) -> Unit): TruthResult<S> {
    if (value !is Failure) action(value as S)
    return this
}

inline fun <S> TruthResult<S>.onFailure(action: (ApiFailure) -> Unit): TruthResult<S> {
    failureOf()?.let(action)
    return this
}

/** Acts on the failure, if any (callers use it to show the error), and passes the result on. */
inline fun <S> TruthResult<S>.mapFailure(action: (ApiFailure) -> Unit): TruthResult<S> = onFailure(action)

/** The success value transformed; a failure stays the same failure. */
@Suppress("UNCHECKED_CAST")
inline fun <S, R> TruthResult<S>.map(transform: (S) -> R): TruthResult<R> =
    if (value is Failure) TruthResult(value) else TruthResult(transform(value as S))

@Suppress("UNCHECKED_CAST")
inline fun <S, R> TruthResult<S>.fold(onSuccess: (S) -> R, onFailure: (ApiFailure) -> R): R =
    if (value is Failure) onFailure(value.failure) else onSuccess(value as S)
