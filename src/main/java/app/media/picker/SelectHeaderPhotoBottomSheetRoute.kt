/*
 * Compose entry point for the header-photo picker. route() gets the Hilt view model and hands its
 * uriSelected and onDismiss to screen(), which shows an image-only media selection layout capped
 * at one item.
 */
package app.media.picker

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.torletor.app.common.components.component.media.MediaSelectionType
import app.common.media.MediaSelectionLayout
import app.compose.ComposeConstants

object SelectHeaderPhotoBottomSheetRoute : ComposeConstants() {
    @Composable
    fun route(
        viewModel: SelectHeaderPhotoBottomSheetViewModel = hiltViewModel()
    ) {
        screen(
            uriSelected = viewModel::uriSelected,
            onDismiss = viewModel::onDismiss,
        )
    }

    @Composable
    fun screen(uriSelected: (List<Uri>) -> Unit, onDismiss: () -> Unit) {
        MediaSelectionLayout(
            mediaSelectionType = MediaSelectionType.ImageOnly,
            limit = 1,
            onDismiss = onDismiss,
            uriSelected = uriSelected,
        )
    }
}
