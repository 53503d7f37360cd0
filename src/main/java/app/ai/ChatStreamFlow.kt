/*
 * Wraps a result stream so that each collection passes through ChatStreamCollector, which records
 * errors while forwarding every value.
 */
package app.ai

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import stream.ApiResult

internal class ChatStreamFlow(
    private val source: Flow<ApiResult>,
    private val repository: AIRepositoryImpl,
) : Flow<ApiResult> {
    override suspend fun collect(collector: FlowCollector<ApiResult>) {
        source.collect(ChatStreamCollector(collector, repository))
    }
}
