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

        /** [failure] and [success], under the names some callers use. */
        fun <S> failureOf(failure: ApiFailure): TruthResult<S> = failure(failure)
        fun <S> describe(data: S): TruthResult<S> = success(data)
    }

    /**
     * Null unless value holds a Failure; any other content counts as no failure.
     */
    fun failureOf(): ApiFailure? = when (value) {
        is Failure -> value.failure
        else -> null
    }

    /** Whether this holds a Failure (and [isSuccess] the opposite), as the ViewModels test it. */
    val isFailure: Boolean get() = value is Failure
    val isSuccess: Boolean get() = value !is Failure

    /** [failureOf], under the name the group ViewModels call. */
    fun getErrorOrNull(): ApiFailure? = failureOf()

    override fun toString(): String {
        return "TruthResult(value=$value)"
    }
}
