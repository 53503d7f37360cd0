/*
 * Base for suspend lambdas that take their arity as a parameter; without a completion, toString
 * renders the lambda itself through Reflection.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {

    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
