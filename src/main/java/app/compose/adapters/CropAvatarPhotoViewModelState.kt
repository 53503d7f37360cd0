package app.compose.adapters

import O0.c_2
import android.graphics.Bitmap
import viewstate.ViewModelState

data class CropAvatarPhotoViewModelState(
    val bitmap: Bitmap? = null,
    val isSaving: Boolean = false,
    val cropBounds: c_2 = c_2.e,
) : ViewModelState {
    /**
     * Stays Loading until a bitmap is set; isSaving only reaches the UI once cropping starts.
     */
    override fun toViewState(): UiState {
        return when {
            bitmap == null -> UiState.Loading
            else -> UiState.Cropping(
                bitmap = bitmap,
                isSaving = isSaving,
            )
        }
    }
}
