package app.support2

import app.result.ApiFailure
import java.io.Serializable

/**
 * The failure side of a [TruthResult]: its value is a Failure holding the [ApiFailure], anything
 * else is the success value.
 */
data class Failure(
    @JvmField val failure: ApiFailure,
) : Serializable {
    /** The failure this holds; never null, the name matches the result's own accessor. */
    fun errorOrNull(): ApiFailure = failure

    override fun toString(): String = "Failure($failure)"
}
