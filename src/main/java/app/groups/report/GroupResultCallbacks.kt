package app.groups.report

import app.result.ApiFailure
import app.support2.TruthResult

/** Runs [action] with the value of a successful result; hands the result on unchanged. */
internal inline fun <T> Result<T>.doOnSuccess(action: (T) -> Unit): Result<T> = onSuccess(action)

/** Runs [action] with the value of a successful result; hands the result on unchanged. */
@Suppress("UNCHECKED_CAST")
internal inline fun <S> TruthResult<S>.doOnSuccess(action: (S) -> Unit): TruthResult<S> {
    if (failureOf() == null) action(value as S)
    return this
}

/** Runs [action] with the failure of a failed result; hands the result on unchanged. */
internal inline fun <S> TruthResult<S>.doOnFailure(action: (ApiFailure) -> Unit): TruthResult<S> {
    failureOf()?.let(action)
    return this
}
