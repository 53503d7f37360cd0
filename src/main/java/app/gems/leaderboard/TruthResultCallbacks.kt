package app.gems.leaderboard

import app.result.ApiFailure
import app.support2.TruthResult

/** Runs [block] with the value when this result succeeded; returns the result for chaining. */
@Suppress("UNCHECKED_CAST")
internal inline fun <S> TruthResult<S>.onSuccess(block: (S) -> Unit): TruthResult<S> {
    if (failureOf() == null) block(value as S)
    return this
}

/** Runs [block] with the failure when this result failed; returns the result for chaining. */
internal inline fun <S> TruthResult<S>.onFailure(block: (ApiFailure) -> Unit): TruthResult<S> {
    failureOf()?.let(block)
    return this
}
