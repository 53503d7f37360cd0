/*
 * Continuation base that carries a coroutine context and caches its intercepted form. The context
 * comes from the constructor or from the completion. intercepted() asks the context's
 * ContinuationInterceptor once and stores the result. releaseIntercepted() hands any wrapper back
 * to that interceptor and marks the slot with CompletedContinuation.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class ContinuationImpl : BaseContinuationImpl {
    private val _context: CoroutineContext?

    constructor(completion: Continuation<Any?>?, _context: CoroutineContext?) : super(completion) {
        this._context = _context
    }

    constructor(completion: Continuation<Any?>?) : this(
        completion,
        completion?.context
    )

    @Transient
    private var intercepted: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = _context!!

    fun intercepted(): Continuation<Any?> {
        return intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this)
                ?: this)
                .also { intercepted = it }
    }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
