/*
 * Immutable UiState holding a loading flag, the event, its contract color, an error and optional
 * navigation.
 */
package app.predictions.order

import app.base.UiState
import app.navigation.NavigationEvent
import com.torletor.core.data.models.predictions.PredictionEvent

data class Loading(
    val isLoading: Boolean,
    val event: PredictionEvent?,
    val contractColor: String?,
    val error: String?,
    val navigationEvent: NavigationEvent? = null,
) : UiState
