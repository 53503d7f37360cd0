package app.ai

import kotlinx.coroutines.flow.FlowCollector
import stream.ApiResult
import stream.Error

// Publishes API errors of the stream to the repository and passes every value on
internal class ChatStreamCollector(
    private val collector: FlowCollector<ApiResult>,
    private val repository: AIRepositoryImpl,
) : FlowCollector<ApiResult> {
    override suspend fun emit(value: ApiResult) {
        if (value is Error) {
            // An Error without apiError leaves the previous error in place.
            if (value.apiError != null) {
                repository.errorState.value = value.apiError
            }
        }
        // Errors still go downstream after being recorded.
        collector.emit(value)
    }
}
