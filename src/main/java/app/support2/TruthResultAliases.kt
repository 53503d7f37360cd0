package app.support2

import app.result.ApiFailure

/**
 * The names the chat ViewModels read a [TruthResult] by: [doOnSuccess] and [doOnFailure] run the
 * action on their side and hand the result on, [getFailure] is the failure or null.
 */
inline fun <T> TruthResult<T>.doOnSuccess(action: (T) -> Unit): TruthResult<T> = onSuccess(action)

inline fun <T> TruthResult<T>.doOnFailure(action: (ApiFailure) -> Unit): TruthResult<T> = onFailure(action)

fun TruthResult<*>.getFailure(): ApiFailure? = failureOf()
