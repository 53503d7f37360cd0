package app.compose.adapters

import androidx.compose.ui.geometry.Rect as c_2
import android.graphics.Bitmap
import app.common.base.ViewModelState

data class CropAvatarPhotoViewModelState(
    val bitmap: Bitmap? = null,
    val isSaving: Boolean = false,
    val cropBounds: c_2 = c_2.Zero,
) : ViewModelState {
    /**
     * Stays Loading until a bitmap is set; isSaving only reaches the UI once cropping starts.
     */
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
