/*
 * Lets the user take a photo or record a video with the camera and hands the result back as a list
 * of URIs. Tapping an item first creates a temporary file URI for the matching category and stores
 * it in selectedUri. It then launches the camera contract that writes to that URI. When the camera
 * reports success, the stored URI is passed to uriSelected and the sheet closes. On cancel or
 * failure nothing is reported and the sheet stays open.
 */
package app.compose.callbacks

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.sheet.BottomSheetItemLayout
import androidx.compose.material.MaterialTheme
import app.compose.bottomsheet.item.BottomSheetActionItem
import app.compose.icons.CaptureMediaIcon
import app.compose.icons.video.CaptureVideoIcon
import locals.LocalAppBuildInfo
import app.contact.FileUtils
import com.torletor.app.R
import com.torletor.app.common.util.FileCategory

@Composable
fun SelectCaptureMediaTypeBottomSheet(
    onDismiss: () -> Unit,
    uriSelected: (List<Uri>) -> Unit,
) {
    val context = LocalContext.current
    // Target of the running capture, reported once the camera returns successfully.
    var selectedUri by remember { mutableStateOf<Uri?>(null) }

    // Both launchers read the same selectedUri, so the value reported on return is the one set by
    // the item tapped last.
    val takeImageLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.TakePicture(),
        ) { success ->
            if (success) {
                // listOfNotNull yields an empty list when selectedUri is null, and one element
                // otherwise.
                uriSelected(listOfNotNull(selectedUri))
                onDismiss()
            }
        }

    val takeVideoLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.CaptureVideo(),
        ) { success ->
            if (success) {
                uriSelected(listOfNotNull(selectedUri))
                onDismiss()
            }
        }

    BottomSheetItemLayout(
        title = SelectCaptureMediaTypeSingletons.composableLambda,
        onDismiss = onDismiss,
    ) {
        // CompositionLocal values can only be read in composable scope, so buildInfo is captured
        // here for use inside the onClick lambdas.
        val buildInfo = LocalAppBuildInfo.current
        // If getTempFileUri returns null, selectedUri becomes null and the let block skips
        // launching the camera.
        BottomSheetActionItem(
            title = stringResource(R.string.capture_photo),
            icon = CaptureMediaIcon,
            color = MaterialTheme.colors.onSurface,
            onClick = {
                selectedUri = FileUtils.getTempFileUri(context, FileCategory.Image, buildInfo)
                selectedUri?.let { takeImageLauncher.launch(it) }
            },
        )
        BottomSheetActionItem(
            title = stringResource(R.string.capture_video),
            icon = CaptureVideoIcon,
            color = MaterialTheme.colors.onSurface,
            onClick = {
                selectedUri = FileUtils.getTempFileUri(context, FileCategory.Video, buildInfo)
                selectedUri?.let { takeVideoLauncher.launch(it) }
            },
        )
    }
}
