/*
 * Holds the crop screen's data and maps it to UI state: Loading while there is no bitmap, then
 * Cropping with the saving flag; cropBounds is not passed to the UI.
 */
package app.compose.adapters

import androidx.compose.ui.geometry.Rect
import android.graphics.Bitmap
import app.common.base.ViewModelState

data class CropAvatarPhotoViewModelState(
    val bitmap: Bitmap? = null,
    val isSaving: Boolean = false,
    val cropBounds: Rect = Rect.Zero,
) : ViewModelState {
    override fun toUiState(): UiState {
        return when {
            bitmap == null -> UiState.Loading
            else -> UiState.Cropping(
                bitmap = bitmap,
                isSaving = isSaving,
            )
        }
    }
}
