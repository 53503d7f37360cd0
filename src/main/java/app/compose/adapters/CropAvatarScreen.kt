/*
 * Renders the avatar crop screen: a scaffold whose top bar holds close, title and save actions,
 * above a body that switches between a spinner and the image cropper. renderRoute collects the
 * view model's UiState and passes it to renderScreen, along with a save callback and a crop-bounds
 * callback. renderScreen can also be called with a fixed state and no-op callbacks. Crop bound
 * changes from the cropper go straight to the view model. Save goes through a guard that checks
 * the latest state before it calls the view model.
 */
package app.compose.adapters

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.InvisibleStyle
import buttons.SmallButton
import com.torletor.core.ui.common.components.basic.TopAppBarLayout
import profile.edit.AvatarCropperUi as avatarCropperUi
import app.ui.scaffold.TorleTorScaffold
import screens.BaseScreen

object CropAvatarScreen : BaseScreen() {

    @Composable
    fun renderScreen(
        uiState: UiState,
        save: () -> Unit,
        onCropBoundsChanged: (Rect) -> Unit,
    ) {
        TorleTorScaffold(
            topBar = { renderTopBar(save) },
        ) { paddingValues ->
            renderScreenContent(
                uiState = uiState,
                onCropBoundsChanged = onCropBoundsChanged,
                paddingValues = paddingValues,
            )
        }
    }

    @Composable
    fun renderRoute(
        viewModel: CropAvatarPhotoViewModel = hiltViewModel(),
    ) {
        // Each new state the view model emits causes a recomposition, and collection pauses while
        // the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The save guard reads viewModel.uiState.value when the click happens, not the composed
        // snapshot. For Cropping with isSaving true it does nothing. For Cropping with isSaving
        // false, or for Loading (where the cast gives null and null != true), it calls
        // viewModel.save().
        renderScreen(
            uiState = uiState,
            save = {
                if ((viewModel.uiState.value as? UiState.Cropping)?.isSaving != true) viewModel.save()
            },
            onCropBoundsChanged = viewModel::updateCropBounds,
        )
    }

    @Composable
    private fun renderScreenContent(
        uiState: UiState,
        onCropBoundsChanged: (Rect) -> Unit,
        paddingValues: PaddingValues,
    ) {
        AnimatedContent(
            targetState = uiState,
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.Center,
            // Animate only when the kind of state changes, not on every update
            contentKey = { it::class },
        ) { state ->
            renderCroppingContent(
                onCropBoundsChanged = onCropBoundsChanged,
                uiState = state,
            )
        }
    }

    @Composable
    private fun AnimatedContentScope.renderCroppingContent(
        onCropBoundsChanged: (Rect) -> Unit,
        uiState: UiState,
    ) {
        // Only Cropping has a bitmap to show, so every other state falls through to the centred
        // progress spinner.
        if (uiState is UiState.Cropping) {
            avatarCropperUi(
                avatarBitmap = uiState.bitmap,
                circular = uiState.isSaving,
                onCropBoundsChanged = onCropBoundsChanged,
            )
        } else {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
    }

    @Composable
    private fun renderTopBar(
        save: () -> Unit,
    ) {
        // The navigation icon and title are fixed lambdas, so only the action slot depends on the
        // save callback passed in.
        TopAppBarLayout(
            navigationIcon = CropAvatarComposables.navIconLambda,
            titleContent = CropAvatarComposables.titleLambda,
            actionContent = {
                renderSaveAction(
                    save = save,
                )
            },
        )
    }

    @Composable
    private fun RowScope.renderSaveAction(
        save: () -> Unit,
    ) {
        // The button calls save in every state; renderRoute ignores it while isSaving is true.
        SmallButton(
            text = stringResource(StringResources.save),
            style = InvisibleStyle,
            onClick = save,
        )
    }
}
