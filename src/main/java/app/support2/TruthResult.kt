package app.support2

import app.result.ApiFailure
import java.io.Serializable

@JvmInline
value class TruthResult<out S>(val value: Any?) : Serializable {
    companion object {
        /** A result holding [value] as its success. */
        fun <S> success(value: S): TruthResult<S> = TruthResult(value)

        /** A result holding [failure]; [TruthResult.failureOf] returns it. */
        fun <S> failure(failure: ApiFailure): TruthResult<S> = TruthResult(Failure(failure))
    }

    /**
     * Null unless value holds a Failure; any other content counts as no failure.
     */
    fun failureOf(): ApiFailure? = when (value) {
        is Failure -> value.failure
        else -> null
    }

    override fun toString(): String {
        return "TruthResult(value=$value)"
    }
}
