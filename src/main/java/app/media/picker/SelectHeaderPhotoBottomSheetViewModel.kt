/*
 * Turns the picked gallery image into a compressed header image and publishes its Uri as an
 * AddHeaderPhoto media event instead of navigating; dismissing goes back. The work runs in the
 * injected application-scoped coroutine scope rather than the view model's own scope. Any failure
 * is printed and reported through the error info bar.
 */
package app.media.picker

import android.net.Uri
import app.common.base.DefaultViewModel
import app.errors.Str
import app.data.MediaEvent
import app.data.MediaUpdateService
import app.images.ImageProcessor
import app.images.ImageSizeConfig
import app.images.UriAccessor
import com.torletor.core.common.di.ApplicationScope
import dagger.hilt.android.lifecycle.HiltViewModel
import infobar.InfoBarController as InfoBarManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class SelectHeaderPhotoBottomSheetViewModel @Inject constructor(
    private val infoBarManager: InfoBarManager,
    private val uriAccessor: UriAccessor,
    private val imageProcessor: ImageProcessor,
    private val mediaUpdateService: MediaUpdateService,
    @ApplicationScope private val externalScope: CoroutineScope,
) : DefaultViewModel() {
    fun onDismiss() {
        navHandler.navigateBack()
    }

    fun uriSelected(uris: List<Uri>) {
        externalScope.launch {
            try {
                // first() throws on an empty list, and the catch below turns that into an error
                // info bar.
                val galleryUri = uris.first()
                val bitmap = uriAccessor.uriToBitmap(galleryUri)
                val compressedBytes = imageProcessor.toCompressedBytes(
                    bitmap,
                    ImageSizeConfig.Header,
                )
                // When the Uri is null, no event is sent and no error is shown; after a successful
                // send, this code does not navigate anywhere.
                uriAccessor.compressedBytesToUri(compressedBytes)?.let {
                    mediaUpdateService.sendEvent(MediaEvent.AddHeaderPhoto(it))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                infoBarManager.showError(message = e.message?.let { Str(it) })
            }
        }
    }
}
