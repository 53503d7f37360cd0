/*
 * Loads an image from the URI given in saved state, lets the UI report a crop rectangle, and on
 * save produces a cropped avatar that is handed to the media update service. The bitmap, the crop
 * bounds and the saving flag all live in one state flow. save() reads whatever bitmap and bounds
 * that flow holds at that moment. The screen closes after a load failure and after every save
 * attempt.
 */
package app.compose.adapters

import androidx.compose.ui.geometry.Rect as ComposeRect
import androidx.compose.ui.graphics.toAndroidRectF
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.common.base.BaseViewModel
import app.compose.ui.scaleCorners
import app.errors.Str
import app.data.MediaEvent
import app.data.MediaUpdateService
import app.extension.cropToRect
import app.images.ImageProcessor
import app.images.ImageSizeConfig
import app.images.UriAccessor
import com.torletor.core.common.di.ApplicationScope
import infobar.InfoBarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CropAvatarPhotoViewModel(
    savedStateHandle: SavedStateHandle,
    private val infoBarManager: InfoBarController,
    private val uriAccessor: UriAccessor,
    private val imageProcessor: ImageProcessor,
    private val mediaUpdateService: MediaUpdateService,
    @ApplicationScope private val externalScope: CoroutineScope,
) : BaseViewModel<UiState, CropAvatarPhotoViewModelState>() {
    override val stateFlow: MutableStateFlow<CropAvatarPhotoViewModelState> =
        MutableStateFlow(CropAvatarPhotoViewModelState())

    init {
        launch {
            // The "uri" argument is stored encoded, so it is decoded before parsing; if it is
            // missing or the image can't be read, a default message is shown and the screen
            // closes.
            val encodedMediaPath = savedStateHandle.get<String>("uri")

            val uri = encodedMediaPath?.let { Uri.decode(it) }?.let { Uri.parse(it) }

            if (uri == null) {
                infoBarManager.showMessageDefault()
                navHandler.close()
                return@launch
            }

            val bitmap = uriAccessor.uriToBitmap(uri = uri)

            if (bitmap == null) {
                infoBarManager.showMessageDefault()
                navHandler.close()
                return@launch
            }

            // Until this update the bitmap is null, so toUiState reports Loading.
            stateFlow.update {
                it.copy(bitmap = bitmap)
            }
        }
    }

    /**
     * Stored without checks; save() uses the latest value, or Rect.Zero if the UI never reported
     * bounds.
     */
    fun updateCropBounds(cropBounds: ComposeRect) {
        stateFlow.update { it.copy(cropBounds = cropBounds) }
    }

    fun save() {
        // Runs on the application scope, so saving can go on after this view model is cleared;
        // isSaving is never reset because the screen closes at the end.
        externalScope.launch {
            stateFlow.update { it.copy(isSaving = true) }
            runCatching {
                val bitmap = stateFlow.value.bitmap

                // A null result makes requireNotNull throw, and runCatching turns that into the
                // failure message below.
                val (scaledBitmap, scale) = requireNotNull(
                    imageProcessor.toCompressedBitmapWithScale(
                        bitmap = bitmap,
                        imageSizeConfig = ImageSizeConfig.Avatar,
                    )
                )

                val croppingBounds = stateFlow.value.cropBounds
                val scaledCroppingBounds = scaleCorners(scale, croppingBounds)

                // roundOut takes the smallest integer rectangle that encloses the float one, e.g.
                // left 10.4 and right 20.6 become 10 and 21.
                val areaRect = Rect()
                // Convert to an android RectF and round out to whole pixels
                scaledCroppingBounds.toAndroidRectF().roundOut(areaRect)

                val croppedBitmap = scaledBitmap.cropToRect(areaRect)

                val uri = uriAccessor.bitmapToUri(bitmap = croppedBitmap)

                // If writing the bitmap gives no URI, no event is sent, and this is not reported
                // as a failure.
                if (uri != null) {
                    mediaUpdateService.sendEvent(MediaEvent.AddAvatarPhoto(uri))
                }
            }.onFailure {
                infoBarManager.showMessage(
                    it.message?.let { Str(it) },
                )
            }

            // Reached on both success and failure.
            navHandler.close()
        }
    }
}
