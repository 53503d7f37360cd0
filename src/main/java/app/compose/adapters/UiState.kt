/*
 * Screen states for avatar cropping: Loading shows a spinner, while Cropping carries the bitmap
 * and whether a save is underway.
 */
package app.compose.adapters

import android.graphics.Bitmap
import app.ui.base.ScreenState

sealed interface UiState : ScreenState {

    data object Loading : UiState

    data class Cropping(
        val bitmap: Bitmap,
        val isSaving: Boolean,
    ) : UiState

}
