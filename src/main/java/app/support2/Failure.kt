package app.support2

import app.result.ApiFailure
import java.io.Serializable

/** The failed outcome held by a [TruthResult]: the API failure it carries. */
class Failure(@JvmField val failure: ApiFailure) : Serializable {
    override fun equals(other: Any?): Boolean = other is Failure && failure == other.failure

    override fun hashCode(): Int = failure.hashCode()

    override fun toString(): String = "Failure($failure)"
}
