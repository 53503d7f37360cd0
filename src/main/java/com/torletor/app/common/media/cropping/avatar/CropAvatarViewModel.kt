/*
 * Runs an avatar-cropping screen that keeps the bitmap, crop bounds and loading flag in one shared
 * state flow. On creation it reads the "uri" string from saved state, decodes and parses it, and
 * loads the bitmap through UriAccessor. If either step yields null, it shows an error and
 * navigates up instead. The screen feeds crop rectangles in through updateCropBounds. save then
 * processes the bitmap in avatar mode, crops it with the bounds scaled to match, saves the result
 * and hands its Uri to onCropped. It navigates up whether saving worked or not.
 */
package com.torletor.app.common.media.cropping.avatar

import android.net.Uri
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.core.graphics.toRect
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import cropping.CropAvatarEvent
import cropping.CropAvatarState
import imaging.BitmapCropper
import imaging.scaleBounds
import infobar.InfoBarManager
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import media.ImageProcessing
import media.ImageProcessor
import media.UriAccessor

class CropAvatarViewModel(
    savedStateHandle: SavedStateHandle,
    private val infoBarManager: InfoBarManager,
    private val uriAccessor: UriAccessor,
    private val imageProcessor: ImageProcessor,
) : BaseViewModel<CropAvatarEvent, CropAvatarState>() {

    override val state: MutableStateFlow<CropAvatarState> = MutableStateFlow(CropAvatarState())

    /**
     * Receives the Uri of the saved crop; it does nothing unless the caller replaces it before
     * save runs.
     */
    var onCropped: (Uri) -> Unit = {}

    init {
        async {
            // Uri::decode runs before Uri::parse, so the stored string is treated as
            // percent-encoded. A missing key gives null and takes the error path.
            val uri = savedStateHandle.get<String>("uri")?.let(Uri::decode)?.let(Uri::parse)
            if (uri == null) {
                infoBarManager.showDefaultError(null)
                navigator.navigateUp()
                return@async
            }
            val bitmap = uriAccessor.loadBitmap(uri)
            if (bitmap == null) {
                infoBarManager.showDefaultError(null)
                navigator.navigateUp()
                return@async
            }
            state.update { it.copy(bitmap = bitmap) }
        }
    }

    fun updateCropBounds(cropBounds: Rect) {
        state.update { it.copy(cropBounds = cropBounds) }
    }

    fun save() {
        async {
            state.update { it.copy(isLoading = true) }
            // The bitmap comes from this snapshot, while the crop bounds are read again from
            // state.value when cropping.
            val localState = state.value
            runCatching {
                // requireNotNull turns a null processor result into an exception, which
                // runCatching catches and sends to the error path.
                val (resized, scale) = requireNotNull(
                    imageProcessor.process(localState.bitmap, ImageProcessing.ProcessingMode.AVATAR)
                )
                // Scale the crop bounds by the factor the processor applied to the bitmap
                val cropped = BitmapCropper.crop(
                    resized,
                    state.value.cropBounds
                        .scaleBounds(scale)
                        .toAndroidRectF()
                        .toRect(),
                )
                val uri = uriAccessor.saveBitmap(cropped)
                onCropped.invoke(requireNotNull(uri))
            }.onFailure {
                // Any failure, including a null Uri from saveBitmap, shows the exception message,
                // and onCropped is not called.
                infoBarManager.showError(message = it.message)
            }
            // Runs after both success and failure, so the screen closes either way.
            navigator.navigateUp()
        }
    }
}
