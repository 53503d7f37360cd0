/*
 * Runs a builder block of API calls in its own launched coroutine and calls a single success
 * callback once the block and all of its async calls have finished. Each call invokes a factory
 * for an ApiFlow and suspends until that flow's first success, by turning its callbacks into a
 * callbackFlow. An error runs the error callback and cancels the shared scope, so later calls and
 * the success callback are skipped. The jobs list and the two callbacks are shared state, and
 * onSuccess or onComplete must be registered exactly once before the block returns.
 */
package app.api.deferred

import app.api.deferred.DeferredApiCall.Companion.fromDeferred
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.support2.TruthResult
import kotlin.reflect.KProperty
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull

@Suppress("RedundantSuspendModifier")
class ApiCalls private constructor(private val coroutineScope: CoroutineScope) {
    /**
     * Holds each Deferred started by callAsync; joinJobs and execute join them so their results
     * can be read afterwards.
     */
    private val jobs = mutableListOf<Deferred<*>>()

    /**
     * Left unset until the builder registers it; execute checks it after the builder runs, and
     * setOnSuccessFunc refuses a second value.
     */
    private lateinit var onSuccessFunc: suspend () -> Unit
    /**
     * Defaults to a no-op, so an error without onError still cancels the scope but reports
     * nothing.
     */
    private var onErrorFunc: suspend (ApiResponse.Error) -> Unit = {}

    companion object {
        /**
         * The ApiCalls instance gets the launched coroutine's own scope, so cancelling on error
         * ends this launched job. Exceptions are caught and printed rather than passed on to the
         * caller's scope.
         */
        fun apiCalls(
            scope: CoroutineScope,
            dispatcher: CoroutineDispatcher = Dispatchers.IO,
            builder: suspend ApiCalls.() -> Unit
        ): Job {
            return scope.launch(dispatcher) {
                try {
                    ApiCalls(this).execute(builder)
                } catch (e: CancellationException) {
                    // After onErrorInternal cancels with CancellationException("Error", cause),
                    // the cause is the original failure and is printed here; a cancellation with
                    // no cause prints nothing.
                    e.cause?.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /** [apiCalls] under the name the reply-mentions view model calls it by. */
        fun launch(scope: CoroutineScope, builder: suspend ApiCalls.() -> Unit): Job = apiCalls(scope, builder = builder)

        /** [apiCalls] on this scope, the form view models and other scope owners call it by. */
        @JvmName("apiCallsOn")
        fun CoroutineScope.apiCalls(
            dispatcher: CoroutineDispatcher = Dispatchers.IO,
            builder: suspend ApiCalls.() -> Unit
        ): Job = apiCalls(this, dispatcher, builder)

        /**
         * Runs the calls on this scope and suspends until the builder resumes its continuation;
         * the value it resumes with is returned.
         */
        @JvmName("apiCallsForValue")
        suspend fun <T> CoroutineScope.apiCalls(
            builder: suspend ApiCalls.(CancellableContinuation<T>) -> Unit
        ): T = suspendCancellableCoroutine { continuation ->
            apiCalls(this, Dispatchers.IO) { builder(continuation) }
        }

        /** The suspending [apiCalls] above for callers that resume with a Result of [T]. */
        suspend fun <T> CoroutineScope.runApiCalls(
            builder: suspend ApiCalls.(CancellableContinuation<Result<T>>) -> Unit
        ): Result<T> = apiCalls(builder)

        /**
         * Suspends the caller until the builder resumes the continuation with a TruthResult. The
         * calls run in a separate job launched on scope.
         */
        suspend fun <T> apiCallsAsResult(
            scope: CoroutineScope,
            dispatcher: CoroutineDispatcher = Dispatchers.IO,
            builder: suspend ApiCalls.(CancellableContinuation<TruthResult<T>>) -> Unit
        ): TruthResult<T> {
            return suspendCancellableCoroutine { continuation ->
                apiCalls(scope, dispatcher) {
                    builder(continuation)
                }
            }
        }
    }

    /**
     * Successes are sent into the channel and firstOrNull takes the first, which ends collection.
     * An error closes the channel with no value and runs onErrorInternal, so firstOrNull gives
     * null and a CancellationException is thrown.
     */
    private suspend fun <T> executeApiFlow(apiFlow: ApiFlow<T>): Pair<ApiFlow<T>, T> = callbackFlow {
        apiFlow
            .onSuccess { send(apiFlow to it) }
            .onError { close(); onErrorInternal(it) }
            .collectIn(this)
        // Keeps the producer open until a value is taken or close() is called.
        awaitClose()
    }.firstOrNull() ?: throw CancellationException("Api call ended without success")

    /**
     * A null flow (its factory threw) closes at once. Errors close without calling onError or
     * cancelling the scope, so either case yields null.
     */
    private suspend fun <T> executeApiFlowIgnoringErrors(apiFlow: ApiFlow<T>?): Pair<ApiFlow<T>?, T>? = callbackFlow {
        apiFlow
            ?.onSuccess { send(apiFlow to it) }
            ?.onError { close() }
            ?.collectIn(this) ?: close()
        awaitClose()
    }.firstOrNull()

    /**
     * The error callback runs for any failure except a cancellation. Then the scope is cancelled,
     * with the throwable as cause when there is one, or plainly for flow errors, which makes the
     * next ensureActive or suspension in the builder throw.
     */
    private suspend fun onErrorInternal(currentError: ApiResponse.Error, currentErrorThrowable: Throwable? = null) {
        if (currentErrorThrowable !is CancellationException) {
            onErrorFunc(currentError)
        }

        // Prints stack traces only for real failures, not for cancellations.
        currentErrorThrowable.takeUnless { it is CancellationException }?.printStackTrace()

        currentErrorThrowable
            ?.let { coroutineScope.cancel(CancellationException("Error", it)) }
            ?: coroutineScope.cancel()

        currentErrorThrowable
            .takeUnless { it is CancellationException }
            ?.let { coroutineScope.cancel(CancellationException("Error", it)) }
    }

    /**
     * Lets the builder wait for every callAsync result before reading them through the delegate
     * getValue.
     */
    suspend fun joinJobs() {
        jobs.joinAll()
    }

    /**
     * Runs callSync in a child async, records it in jobs and wraps the Deferred for delegation, so
     * its errors go through the same onErrorInternal path.
     */
    suspend fun <A : ApiFlow<T>, T> callAsync(apiCall: suspend () -> A): DeferredApiCall<T> {
        // Stops new calls once an earlier error has cancelled the scope.
        coroutineScope.ensureActive()

        return coroutineScope.async { callSync(apiCall) }.also {
            jobs.add(it)
        }.let {
            it.fromDeferred()
        }
    }

    /**
     * Example: the factory throws IOException. onErrorFunc gets defaultError and the scope is
     * cancelled with cause IOException. CancellationException("Error", IOException) is thrown,
     * execute rethrows it instead of reporting twice, and apiCalls prints the IOException.
     */
    suspend fun <A : ApiFlow<T>, T> callSync(apiCall: suspend () -> A): T {
        coroutineScope.ensureActive()

        return runCatching {
            apiCall()
        }.getOrElse {
            onErrorInternal(ApiResponse.defaultError, it)
            throw if (it is CancellationException) it else CancellationException("Error", it)
        }.let {
            executeApiFlow(it).second
        }
    }

    /**
     * Never calls onError or cancels; returns null if the factory throws or the flow ends in an
     * error.
     */
    suspend fun <A : ApiFlow<T>, T> callSyncOrNullAndIgnoreAllErrors(apiCall: suspend () -> A): T? {
        coroutineScope.ensureActive()

        return runCatching {
            apiCall()
        }.getOrNull().let {
            executeApiFlowIgnoringErrors(it)?.second
        }
    }

    /**
     * Order: builder, check for a success callback, join async jobs, then the success callback,
     * with ensureActive checks between steps that stop the run after a cancelling error.
     */
    internal suspend fun execute(builder: suspend ApiCalls.() -> Unit) {
        coroutineScope.ensureActive()

        runCatching {
            builder()
        }.onFailure {
            if (it is CancellationException) throw it
            onErrorInternal(ApiResponse.defaultError, it)
        }

        // A missing callback throws IllegalStateException, which apiCalls catches and prints.
        check(::onSuccessFunc.isInitialized) { "You must add an onSuccess callback" }

        coroutineScope.ensureActive()

        // Waits for every callAsync so onSuccess can read their delegated results.
        jobs.joinAll()

        coroutineScope.ensureActive()

        // A failure in the success callback is reported as defaultError. A CancellationException
        // here cancels the scope without calling onError.
        runCatching {
            onSuccessFunc.invoke()
        }.getOrElse {
            onErrorInternal(ApiResponse.defaultError, it)
        }
    }

    /**
     * Lets `val x by callAsync { ... }` read the result. A failed Deferred also reports
     * isCancelled, so it hits the first branch; a read while the call runs needs joinJobs or
     * onSuccess first.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    inline operator fun <reified D: DeferredApiCall<T>, reified T> D.getValue(thisRef: D?, property: KProperty<*>): T {
        val deferred = deferred
        return deferred.run {
            when {
                isCancelled -> throw IllegalStateException("This call was cancelled but something still tried to access its result. Check your logic and usage.")
                isActive -> throw IllegalStateException("This call is still active. Check your logic and usage. If you are using callAsync, and you get this error, you should probably be using callSync or running this line in the onSuccess.")
                !isCompleted -> throw IllegalStateException("This call did not complete successfully. Check your logic and usage.")
                else -> getCompleted()
            }
        }
    }

    /** [setOnErrorFunc] and [setOnSuccessFunc] under the names the builders call them by. */
    fun onError(block: suspend (ApiResponse.Error) -> Unit) = setOnErrorFunc(block)

    /**
     * onSuccess and onComplete fill the same single slot, so using both in one builder throws.
     */
    fun onSuccess(block: suspend () -> Unit) = setOnSuccessFunc(block)

    /** [onError] with the failed response as the block's receiver (its error, code and headers). */
    fun onFailure(block: suspend ApiResponse.Error.() -> Unit) = setOnErrorFunc { it.block() }

    fun onComplete(block: suspend () -> Unit) = setOnSuccessFunc(block)

    /**
     * Unlike the success callback, a later error callback replaces an earlier one.
     */
    fun setOnErrorFunc(block: suspend (ApiResponse.Error) -> Unit) {
        onErrorFunc = block
    }

    /**
     * A second registration throws, whether it comes from onSuccess, onComplete or this method.
     */
    fun setOnSuccessFunc(block: suspend () -> Unit) {
        when {
            !::onSuccessFunc.isInitialized -> onSuccessFunc = block
            else -> throw IllegalStateException("You can only add one onSuccess callback. Either remove the second one or this ApiCall already has an onSuccess added to it by another actor.")
        }
    }

    /** Runs the call now and returns its first success; an error ends the builder through onError. */
    suspend fun <A : ApiFlow<T>, T> call(apiCall: suspend () -> A): T = callSync(apiCall)

    /** Same as [call]. */
    suspend fun <A : ApiFlow<T>, T> executeSync(apiCall: suspend () -> A): T = callSync(apiCall)

    /** Same as [call], under the name the status repository uses. */
    suspend fun <A : ApiFlow<T>, T> invokeResponse(apiCall: suspend () -> A): T = callSync(apiCall)

    /** Same as [call], under the names the groups-feed editor uses. */
    suspend fun <A : ApiFlow<T>, T> executeRequest(apiCall: suspend () -> A): T = callSync(apiCall)
    suspend fun <A : ApiFlow<T>, T> runRequest(apiCall: suspend () -> A): T = callSync(apiCall)

    /** Same as [call], on the call itself (the account-info step). */
    suspend fun <A : ApiFlow<T>, T> (suspend () -> A).invokeSync(): T = callSync(this)
}
