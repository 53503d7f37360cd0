/*
 * Applies a successful latest-program fetch by setting loadingState to SUCCEEDED and storing the
 * program read from the response.
 */
package com.torletor.app.features.tv

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.flow.update
import result.ResultData
import result.ResultReader

internal class FetchLatestProgramSucceededState(
    private val model: LiveTVViewModel,
    private val response: ResultReader,
    private val callback: ResultData<TruthStatus>,
) {
    suspend fun invoke() {
        model.uiState.update { state ->
            state.copy(
                loadingState = LoadingState.SUCCEEDED,
                latestProgram = response.latestProgramOf(callback),
            )
        }
    }
}
