package app.support2

import app.result.ApiFailure

// More of what callers do with a TruthResult (see TruthResultExtensions.kt for the rest): read
// its failure, act on the failure and pass the result on, map the success value.

fun TruthResult<*>.errorOrNull(): ApiFailure? = failureOf()

/** Acts on the failure, if any (callers use it to show the error), and passes the result on. */
inline fun <S> TruthResult<S>.mapFailure(action: (ApiFailure) -> Unit): TruthResult<S> = onFailure(action)

/** The success value transformed; a failure stays the same failure. */
@Suppress("UNCHECKED_CAST")
inline fun <S, R> TruthResult<S>.map(transform: (S) -> R): TruthResult<R> =
    if (value is Failure) TruthResult(value) else TruthResult(transform(value as S))
