/*
 * Reacts to a failed status fetch by mapping the API error and changing the detail view model. A
 * not-found code ends loading with no header. A not-authorized code either navigates using the id
 * or marks loading as failed. The mapper's onError callback sets the failed state and shows the
 * message.
 */
package com.torletor.app.features.timeline.details

import android.text.TextUtils
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ErrorCode
import errorhandling.ApiErrorMapper
import kotlinx.coroutines.flow.update
import network.ApiResponse
import routes.Route
import routes.Screen

class StatusDetailsErrorHandler(
    private val model: TruthDetailViewModel,
    private val id: String,
    private val parentId: String,
) {
    suspend operator fun invoke(resp: ApiResponse.Error) {
        val errorResult = ApiErrorMapper(resp.apiError())

        errorResult.whenHasCode(ErrorCode.NotFound) {
            // Not found is recorded as a finished load with an empty header rather than as a
            // failure.
            model.uiState.update { it.copy(loadingState = LoadingState.SUCCEEDED, detailHeader = null) }
        }
        errorResult.whenHasCode(ErrorCode.NotAuthorizedToViewRecord) {
            if (id.isNotEmpty()) {
                val navSource =
                    if (TextUtils.isDigitsOnly(id)) Screen.Lookup.ById(id) else Screen.Lookup.ByName(id)
                model.navHandler.push(key = Route.Status(parentId), animate = true)
                model.navHandler.pop(navSource)
            } else {
                model.uiState.update { it.copy(loadingState = LoadingState.FAILED) }
            }
        }

        // Every error not handled by the code checks above ends in a failed state with a message.
        errorResult.onError { errorMessage ->
            model.uiState.update { it.copy(loadingState = LoadingState.FAILED) }
            model.infoBarManager.show(errorMessage)
        }
    }
}
