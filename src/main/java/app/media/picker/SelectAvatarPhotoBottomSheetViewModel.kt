/*
 * Turns a picked gallery image into a compressed avatar image and opens the avatar crop screen
 * with the resulting Uri; dismissing the sheet navigates back. The work runs in the injected
 * application-scoped coroutine scope rather than the view model's own scope. Any failure is
 * printed and shown as an error info bar.
 */
package app.media.picker

import android.net.Uri
import app.common.base.DefaultViewModel
import app.errors.Str
import app.images.ImageProcessor
import app.images.ImageSizeConfig
import app.images.UriAccessor
import app.navigation.routes.CropAvatarPhotoScreen
import com.torletor.core.common.di.ApplicationScope
import infobar.InfoBarController as InfoBarManager
import kotlinx.coroutines.CoroutineScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SelectAvatarPhotoBottomSheetViewModel @Inject constructor(
    private val infoBarManager: InfoBarManager,
    private val uriAccessor: UriAccessor,
    private val imageProcessor: ImageProcessor,
    @ApplicationScope private val externalScope: CoroutineScope,
) : DefaultViewModel() {
    fun onDismiss() {
        navHandler.navigateBack()
    }

    fun uriSelected(uris: List<Uri>) {
        externalScope.launch {
            try {
                // Only the first Uri is used, and first() throws on an empty list, so the catch
                // below reports an empty pick as an error.
                val galleryUri = uris.first()
                val bitmap = uriAccessor.uriToBitmap(galleryUri)
                val compressedBytes = imageProcessor.toCompressedBytes(
                    bitmap,
                    ImageSizeConfig.Avatar,
                )
                // A null Uri skips navigation silently, and no error is shown.
                uriAccessor.compressedBytesToUri(compressedBytes)?.let {
                    navHandler.navigate(CropAvatarPhotoScreen.CropAvatarPhotoRoute(it))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // A null exception message passes null as the info bar message.
                infoBarManager.showError(message = e.message?.let { Str(it) })
            }
        }
    }
}
