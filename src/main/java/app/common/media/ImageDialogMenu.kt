/*
 * Puts up a dialog whose only content is a dropdown menu with one item that saves the image at url
 * to device storage. The dialog, the themed panel, the menu and the menu item are nested
 * composables that pass the same onDismiss, coroutine scope, context and url down to the item. Two
 * remembered flags, permissionGranted and saveRequested, link a click on the item with the storage
 * permission result, so the save runs either at once or after permission is granted. The save
 * itself runs as a coroutine that loads the image, writes its bitmap and then calls onDismiss.
 */
package app.common.media

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.R
import app.icons.DarkIconHolder
import app.image.ImageLoader
import app.storage.ImageStorage
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.ui.basic.MenuItem2
import coil.request.ImageRequest
import app.request.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The coroutine scope comes from rememberCoroutineScope, so a save still running is cancelled when
 * this dialog leaves the composition.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun ImageDialogMenu(url: String? = null, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(),
    ) {
        imageMenuPanel(onDismiss, scope, context, url)
    }
}

@Composable
private fun imageMenuPanel(onDismiss: () -> Unit, scope: CoroutineScope, context: Context, url: String?) {
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(16)),
    ) {
        // BoxWithConstraints supplies the maxWidth that the menu below uses, which is the full
        // width minus the 16dp padding on each side.
        BoxWithConstraints(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 200.dp)
                .fillMaxWidth(),
        ) {
            imageMenuPanelContent(onDismiss, scope, context, url)
        }
    }
}

@Composable
private fun BoxWithConstraintsScope.imageMenuPanelContent(
    onDismiss: () -> Unit,
    scope: CoroutineScope,
    context: Context,
    url: String?,
) {
    val background = ImageLoader.themedColor(GrayPalette.menuBackground, StatusPalette.menuBackground)
    // expanded is always true, so the menu is shown for as long as the dialog is, and closing
    // either one goes through the same onDismiss.
    DropdownMenu(
        expanded = true,
        onDismissRequest = onDismiss,
        modifier = Modifier
            .background(background, RectangleShape)
            .width(maxWidth)
            .align(Alignment.Center),
    ) {
        dropdownSaveContent(scope, context, url, onDismiss)
    }
}

@Composable
private fun ColumnScope.dropdownSaveContent(
    scope: CoroutineScope,
    context: Context,
    url: String?,
    onDismiss: () -> Unit,
) {
    // Set when a save waits for the storage permission result
    val saveRequested = remember { mutableStateOf(false) }
    // Assumed granted until a permission request says otherwise
    val permissionGranted = remember { mutableStateOf(true) }
    // The permission result is handed to onPermissionChanged, which runs a save only if a click
    // left one waiting.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            onPermissionChanged(permissionGranted, saveRequested, scope, context, url, onDismiss, granted)
        },
    )
    val text = stringResource(R.string.save_image)
    val icon = DarkIconHolder.saveIcon()
    MenuItem2.Item(
        text = text,
        icon = icon,
        danger = false,
        onClick = {
            onSaveClicked(launcher, permissionGranted, scope, saveRequested, context, url, onDismiss)
        },
    )
}

private fun readBoolState(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writeBoolState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readPendingState(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writePendingState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Stores the permission result in permissionGranted so that later clicks save directly. If
 * permission is granted while a save waits, the save starts; saveImage already clears
 * saveRequested, so the write after it only repeats that reset.
 */
private fun onPermissionChanged(
    permissionGranted: MutableState<Boolean>,
    saveRequested: MutableState<Boolean>,
    scope: CoroutineScope,
    context: Context,
    url: String?,
    onDismiss: () -> Unit,
    granted: Boolean,
) {
    writePendingState(permissionGranted, granted)
    if (granted && readBoolState(saveRequested)) {
        saveImage(scope, saveRequested, context, url, onDismiss)
        writeBoolState(saveRequested, false)
    }
}

private fun onSaveClicked(
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    permissionGranted: MutableState<Boolean>,
    scope: CoroutineScope,
    saveRequested: MutableState<Boolean>,
    context: Context,
    url: String?,
    onDismiss: () -> Unit,
) {
    // With permissionGranted true, which is its starting value, a click saves at once. Otherwise
    // the click marks a save as waiting and requests WRITE_EXTERNAL_STORAGE, and
    // onPermissionChanged finishes the save.
    if (readPendingState(permissionGranted)) {
        saveImage(scope, saveRequested, context, url, onDismiss)
    } else {
        writeBoolState(saveRequested, true)
        launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
    }
}

private fun saveImage(
    scope: CoroutineScope,
    saveRequested: MutableState<Boolean>,
    context: Context,
    url: String?,
    onDismiss: () -> Unit,
) {
    // The waiting flag is cleared before the coroutine starts, so a later permission result cannot
    // start the same save a second time.
    writeBoolState(saveRequested, false)
    scope.launch {
        // A new loader is built for each save, and it is used only for this one request.
        val imageLoader = app.image.ImageLoader.Builder(context).build()
        // Software bitmaps are needed to get a BitmapDrawable back
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .build()
        val result = imageLoader.execute(request)
        val drawable = (result as? SuccessResult)?.drawable
        // If the request does not return a SuccessResult holding a BitmapDrawable, the coroutine
        // ends here without saving and without calling onDismiss, so the dialog stays open.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return@launch
        val uri = ImageStorage.saveBitmap(context, bitmap)
        // Let the media scanner pick up the saved image
        val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
        // When saveBitmap returns null, no broadcast is sent, but onDismiss still runs after this
        // check.
        if (uri != null) {
            intent.data = uri
            context.sendBroadcast(intent)
        }
        onDismiss()
    }
}
