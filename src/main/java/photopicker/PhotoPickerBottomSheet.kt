/*
 * Wraps screen content in a modal sheet with a single "choose photo" item. Tapping it hides the
 * sheet and opens the system content picker, filtered by the MIME type of the picker mode. A
 * picked Uri is then read into a bitmap in a coroutine and passed on with the Uri.
 */
package photopicker

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.images.ImageProcessor
import app.images.UriAccessor
import kotlinx.coroutines.launch
import media.PickerMode

/**
 * A sheet over [content] that picks a photo from the device ([pickerMode]): a pick closes the
 * sheet and runs [onPhotoSelected], then the picture is read ([uriAccessor]) and handed with its
 * Uri to [onPhotoProcessed].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PhotoPickerBottomSheet(
    sheetState: ModalBottomSheetState,
    uriAccessor: UriAccessor,
    imageProcessor: ImageProcessor,
    pickerMode: PickerMode,
    onPhotoProcessed: suspend (Bitmap?, Uri) -> Unit,
    onPhotoSelected: () -> Unit,
    content: @Composable () -> Unit,
) {
    // This scope is tied to the composition, so a read that is still running is cancelled if the
    // sheet leaves the screen.
    val scope = rememberCoroutineScope()
    // The uri is null when the user backs out of the picker, and then neither callback runs.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // Runs before the bitmap is read, so the caller can react at once.
            onPhotoSelected()
            scope.launch { onPhotoProcessed(uriAccessor.uriToBitmap(uri), uri) }
        }
    }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Column {
                ListItem(
                    modifier = Modifier.clickable {
                        // The hide runs in its own coroutine, and the picker opens without waiting
                        // for it to finish.
                        scope.launch { sheetState.hide() }
                        launcher.launch(pickerMode.mimeType)
                    },
                ) { Text(stringResource(R.string.profile_choose_photo)) }
            }
        },
        content = content,
    )
}
