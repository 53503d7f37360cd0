/*
 * Supplies the dispatcher that ApiFlow.withDispatcher passes to flowOn, starting as
 * Dispatchers.IO.
 */
package app.paging2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    private var dispatcher: CoroutineDispatcher = Dispatchers.IO
    fun getDispatcher(): CoroutineDispatcher = dispatcher
}
