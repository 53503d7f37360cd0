/*
 * Holds loadState's suspended progress. invokeSuspend stores the result, sets the top bit of bits,
 * and re-enters loadState with null, 0L and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var owner: Z0.b_2? = null
    var bits: Int = 0
    var ref: kotlin.jvm.internal.x_2? = null
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        bits = bits or Int.MIN_VALUE
        return ScrollStateKt.loadState(null, 0L, this)
    }
}
