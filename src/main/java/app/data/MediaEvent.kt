/*
 * Requests to set the avatar or header photo, each carrying an image Uri.
 */
package app.data

import android.net.Uri

sealed class MediaEvent {
    data class AddAvatarPhoto(val compressedUri: Uri) : MediaEvent()
    data class AddHeaderPhoto(val compressedUri: Uri) : MediaEvent()
}
