/*
 * Splits the avatar picker into a route that wires a Hilt view model's handlers and a screen that
 * takes plain callbacks. This lets the screen also be shown without a view model.
 */
package app.media.picker

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.media.MediaSelectionLayout
import screens.BaseScreen
import com.torletor.app.common.components.component.media.MediaSelectionType

internal object SelectAvatarPhotoBottomSheet : BaseScreen() {
    @Composable
    fun showRoute(viewModel: SelectAvatarPhotoBottomSheetViewModel = hiltViewModel()) {
        // The method references bind the view model obtained for this route, so picked URIs and
        // dismissal both go to it.
        showScreen(
            uriSelected = viewModel::uriSelected,
            onDismiss = viewModel::onDismiss,
        )
    }

    @Composable
    fun showScreen(
        uriSelected: (List<Uri>) -> Unit,
        onDismiss: () -> Unit,
    ) {
        // Only a single image may be picked for the avatar.
        MediaSelectionLayout(
            mediaSelectionType = MediaSelectionType.ImageOnly,
            limit = 1,
            onDismiss = onDismiss,
            uriSelected = uriSelected,
        )
    }
}
