/*
 * Holds restoreState's suspended progress in fields that keep their values between resumptions.
 * invokeSuspend stores the result, sets the top bit of bits, and re-enters restoreState with null
 * arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var offset: Float = 0f
    var owner: Z0.b_2? = null
    var index: Int = 0
    var holder: Z0.l? = null
    var ref: kotlin.jvm.internal.x_2? = null
    var state: GestureTracker? = null
    var bits: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        bits = bits or Int.MIN_VALUE
        return ScrollStateKt.restoreState(null, null, null, this)
    }
}
