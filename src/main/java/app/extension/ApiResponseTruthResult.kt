package app.extension

import app.paging2.ApiResponse
import app.support2.TruthResult

/**
 * An answer already received, as a [TruthResult]: a success keeps its data, an error its failure.
 * The [ApiFlow][app.paging2.ApiFlow] form of the same name collects the flow first.
 */
fun <T> ApiResponse<T>.toTruthResult(): TruthResult<T> = when (this) {
    is ApiResponse.Success -> TruthResult.success(data)
    is ApiResponse.Error -> TruthResult.failure(error)
}
