/*
 * Shows a bottom sheet with two ways to get media: capture a single photo or video with the camera
 * into a temporary file URI, or choose items from the system photo picker. The selection type
 * drives the titles, icons, camera contract and picker filter together. The camera button stores
 * its target URI in selectedUri before launching, and the capture callback reads it back, because
 * capture only reports success. Every successful path calls uriSelected and then onDismiss.
 */
package app.common.media

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CameraAlt
import androidx.compose.material.icons.outlined.Photo
import androidx.compose.material.icons.outlined.Theaters
import androidx.compose.material.icons.outlined.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.contact.FileUtils
import com.torletor.app.common.components.component.media.MediaSelectionType
import com.torletor.app.common.util.FileCategory
import app.ui.sheet.BottomSheetItemLayout
import locals.LocalAppBuildInfo

/**
 *  A content bottom sheet for selecting media.
 *
 * @param mediaSelectionType - The type of media to allow selection of.
 * @param limit - The maximum number of URIs that can be selected.
 * @param onDismiss - Callback to be called when the bottom sheet is dismissed.
 * @param mainTitle - The main title of the bottom sheet. Defaults to a title matching the media selection type.
 * @param subTitle - The subtitle of the bottom sheet.
 * @param uriSelected - Callback to be called with the selected URIs.
 */
@Composable
fun MediaSelectionLayout(
    mediaSelectionType: MediaSelectionType,
    limit: Int,
    onDismiss: () -> Unit,
    mainTitle: String? = null,
    subTitle: String? = null,
    uriSelected: (List<Uri>) -> Unit
) {
    val keyboard = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so the keyboard is hidden once when the sheet enters composition and not
    // again on recomposition.
    LaunchedEffect(Unit) { keyboard?.hide() }

    val context = LocalContext.current
    // Holds the temp file URI between launching a capture and receiving its result, since the
    // capture contracts return only a Boolean and not the URI.
    var selectedUri by remember { mutableStateOf<Uri?>(null) }

    // ImageAndVideo falls back to photo capture. Both contracts take an output Uri and return a
    // Boolean, so a single launcher serves either.
    val singleCaptureContract = when (mediaSelectionType) {
        MediaSelectionType.ImageOnly -> ActivityResultContracts.TakePicture()
        MediaSelectionType.VideoOnly -> ActivityResultContracts.CaptureVideo()
        MediaSelectionType.ImageAndVideo -> ActivityResultContracts.TakePicture()
    }

    val mainTitleString = when (mediaSelectionType) {
        MediaSelectionType.ImageOnly -> stringResources().photo
        MediaSelectionType.VideoOnly -> stringResources().video
        MediaSelectionType.ImageAndVideo -> stringResources().selectMedia
    }

    val firstListItemTitle = when (mediaSelectionType) {
        MediaSelectionType.ImageOnly -> stringResources().takePhoto
        MediaSelectionType.VideoOnly -> stringResources().recordVideo
        MediaSelectionType.ImageAndVideo -> stringResources().takePhoto

    }

    val secondListItemTitle = when (mediaSelectionType) {
        MediaSelectionType.ImageOnly -> stringResources().openPhotos
        MediaSelectionType.VideoOnly -> stringResources().openVideos
        MediaSelectionType.ImageAndVideo -> stringResources().media
    }

    val firstListItemIcon = when (mediaSelectionType) {
        MediaSelectionType.ImageOnly -> Icons.Outlined.CameraAlt
        MediaSelectionType.VideoOnly -> Icons.Outlined.Videocam
        MediaSelectionType.ImageAndVideo -> Icons.Outlined.CameraAlt
    }

    val secondListItemIcon = when (mediaSelectionType) {
        MediaSelectionType.ImageOnly -> Icons.Outlined.Photo
        MediaSelectionType.VideoOnly -> Icons.Outlined.Theaters
        MediaSelectionType.ImageAndVideo -> Icons.Outlined.Photo
    }

    // On false (capture cancelled) nothing is reported and the sheet stays open. listOfNotNull
    // turns a missing selectedUri into an empty list.
    val singleLauncher = rememberLauncherForActivityResult(singleCaptureContract) { didTakePhoto ->
        if (didTakePhoto) {
            uriSelected(listOfNotNull(selectedUri))
            onDismiss()
        }
    }
    val singleMediaPickContract = ActivityResultContracts.PickVisualMedia()

    // The picker yields null when the user backs out. Then uriSelected receives an empty list and
    // the sheet is still dismissed, unlike the camera path.
    val singleSelectLauncher = rememberLauncherForActivityResult(singleMediaPickContract) { uri ->
        uriSelected(listOfNotNull(uri))
        onDismiss()
    }

    // PickMultipleVisualMedia rejects a maximum below 2, so the limit is raised to at least 2; for
    // example, -3 becomes 2. Limits of 0 and 1 never reach this launcher.
    val multipleMediaPickContract = ActivityResultContracts.PickMultipleVisualMedia(limit.coerceAtLeast(2))

    // Cancelling yields an empty list, which is still forwarded before dismissing.
    val multipleSelectLauncher = rememberLauncherForActivityResult(multipleMediaPickContract) { allUris ->
        uriSelected(allUris)
        onDismiss()
    }

    // A null subtitle is shown as an empty string, and mainTitle overrides the type-based title.
    BottomSheetItemLayout(
        title = {
            BottomSheetHeader(mainTitle ?: mainTitleString, subTitle ?: "")
        },
        onDismiss = onDismiss
    ) {
        val buildInfo = LocalAppBuildInfo.current
        ImageButton(
            label = firstListItemTitle,
            imageVector = firstListItemIcon,
            onClick = {
                val fileType = when (mediaSelectionType) {
                    // ImageAndVideo maps to an image file because its camera contract is
                    // TakePicture.
                    MediaSelectionType.VideoOnly -> FileCategory.Video
                    else -> FileCategory.Image
                }
                selectedUri = FileUtils.getTempFileUri(context, fileType, buildInfo)
                selectedUri?.let { singleLauncher.launch(it) }
            }
        )
        ImageButton(
            label = secondListItemTitle,
            imageVector = secondListItemIcon,
            onClick = {
                val mediaType = when (mediaSelectionType) {
                    // The picker filter mirrors the selection type one to one.
                    MediaSelectionType.ImageOnly -> ActivityResultContracts.PickVisualMedia.ImageOnly
                    MediaSelectionType.VideoOnly -> ActivityResultContracts.PickVisualMedia.VideoOnly
                    MediaSelectionType.ImageAndVideo -> ActivityResultContracts.PickVisualMedia.ImageAndVideo
                }
                val request = PickVisualMediaRequest(mediaType)
                when (limit) {
                    // A limit of 0 makes this button do nothing, 1 opens the single picker, and
                    // any other value, negatives included, opens the multiple picker.
                    0 -> Unit
                    1 -> singleSelectLauncher.launch(request)
                    else -> multipleSelectLauncher.launch(request)
                }
            }
        )
    }
}
