/*
 * Shows the pending media uploads in a side sheet that sits in the global overlay drawer. Route
 * reads UI state from a Hilt view model and reports each open or close of the drawer back to it.
 * It then hands Screen plain callbacks, and every navigation callback starts closing the drawer
 * before it navigates. Screen draws any warning dialogs the state asks for, then a header, the
 * scrollable upload list and two buttons. The only state Screen keeps is the list's scroll
 * position.
 */
package brisania

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.IconTertiaryStyle
import buttons.ImageIconButton
import buttons.MediumButton
import buttons.PrimaryStyle
import buttons.TertiaryButtonStyle
import com.torletor.core.ui.common.components.basic.HeaderText
import com.torletor.core.ui.common.components.basic.HeightSpacer
import com.torletor.core.ui.common.components.basic.ScrollDivider
import destinations.ComposerDestinations
import destinations.DetailsDestinations
import dialogs.UploadDialogs
import icons.CloseIcon
import kotlinx.coroutines.launch
import locals.LocalGlobalOverlays
import locals.LocalNavHandler
import resources.R
import screens.BaseScreen

/**
 * Side sheet listing the pending media uploads, each rendered by [mediaUploadView].
 */
object BrisaNiaSideSheetScreen : BaseScreen() {

    /**
     * Connects the view model, the drawer state and the navigation handler to the stateless
     * Screen.
     */
    @Composable
    fun Route(
        viewModel: BrisaNiaSideSheetViewModel = hiltViewModel(),
    ) {
        // Collection follows the lifecycle, so state stops updating while the host lifecycle is
        // below STARTED.
        val uiState: BrisaNiaSideSheetUIState by viewModel.uiState.collectAsStateWithLifecycle()
        val navHandler = LocalNavHandler.current
        val sideSheet = LocalGlobalOverlays.current
        val scope = rememberCoroutineScope()
        // close() suspends, so it runs in a coroutine scope tied to this composition and is
        // cancelled if Route leaves the composition.
        val closeDrawer: () -> Unit = { scope.launch { sideSheet.close() } }
        // Back is intercepted only while the sheet is open, so a back press closes the sheet
        // first; when closed, back goes to the normal navigation stack. The handler is composed as
        // the sheet opens, so it stands above the handlers of the screens under it (the host
        // composes those later, in its layouts' subcompositions).
        if (sideSheet.isOpen) BackHandler(onBack = closeDrawer)

        // Keeps the view model informed about whether the sheet is visible
        LaunchedEffect(sideSheet.currentValue) {
            // The effect also runs on first composition, so a sheet that starts closed makes a
            // call to onSheetClosed straight away.
            when (sideSheet.currentValue) {
                DrawerValue.Closed -> viewModel.onSheetClosed()
                DrawerValue.Open -> viewModel.onSheetOpened()
            }
        }

        // closeDrawer returns at once, so navigation begins while the close animation is still
        // running. The dismiss action of all three dialogs goes to resetState.
        Screen(
            uiState = uiState,
            onShowWaitingForInternet = viewModel::showWaitingForInternetWarning,
            onShowUploadOverMeteredNetwork = viewModel::showMeteredNetworkWarning,
            onShowLowStorage = viewModel::showLowStorageWarning,
            onDismissDialog = viewModel::resetState,
            onComposeNewTruth = {
                closeDrawer()
                navHandler.navigate(ComposerDestinations.Compose(), null)
            },
            onEdit = {
                closeDrawer()
                navHandler.navigate(ComposerDestinations.Edit(it), null)
            },
            onView = {
                closeDrawer()
                navHandler.navigate(DetailsDestinations.Details(it), null)
            },
            onClose = closeDrawer
        )
    }

    /**
     * Each flag in uiState shows its own dialog, so when several flags are true, several dialogs
     * are composed together.
     */
    @Composable
    fun Screen(
        uiState: BrisaNiaSideSheetUIState,
        onShowWaitingForInternet: () -> Unit,
        onShowUploadOverMeteredNetwork: () -> Unit,
        onShowLowStorage: () -> Unit,
        onDismissDialog: () -> Unit,
        onComposeNewTruth: () -> Unit,
        onEdit: (String) -> Unit,
        onView: (String) -> Unit,
        onClose: () -> Unit
    ) {
        // The LazyColumn and both scroll dividers share this one state, so the dividers follow the
        // list's scroll position.
        val listState = rememberLazyListState()

        if (uiState.showWaitingForInternet) {
            UploadDialogs.uploadMediaWaitingForInternet(onDismissDialog)
        }

        if (uiState.showUploadOverMeteredNetwork) {
            UploadDialogs.uploadMediaOverMeteredNetwork(onDismissDialog)
        }

        if (uiState.showLowStorage) {
            UploadDialogs.uploadMediaWaitingForLowStorage(onDismissDialog)
        }

        Column(
            modifier = Modifier.fillMaxSize().systemBarsPadding(),
        ) {
            HeightSpacer(24.dp)

            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                HeaderText(stringResource(R.string.media_uploads_title))

                ImageIconButton(
                    onClick = onClose,
                    icon = CloseIcon,
                    style = IconTertiaryStyle,
                    size = 24.dp,
                    iconSize = 24.dp
                )
            }

            HeightSpacer(16.dp)

            // The top divider gets whether the list can scroll back, which is true once the
            // content has scrolled past its start.
            ScrollDivider(Modifier.align(Alignment.CenterHorizontally), listState.canScrollBackward)

            // weight(1f) gives the list the height left over after the header and buttons. The
            // buttons stay pinned at the bottom and only the list scrolls.
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState,
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                val uploads = uiState.uploads
                // Keying by id keeps each row's identity when uploads are added or removed, which
                // animateItem needs. Ids must be unique, because LazyColumn throws on a duplicate
                // key. A null contentType puts every row in a single reuse type.
                items(
                    count = uploads.size,
                    key = { index -> uploads[index].id },
                    contentType = { null },
                ) { index ->
                    val item = uploads[index]
                    // Tapping the row opens the editor for this upload's id. The String from a URL
                    // tap goes unchanged to onView, which opens the details screen.
                    mediaUploadView(
                        item = item,
                        onWaitingForInternet = onShowWaitingForInternet,
                        onMeteredNetwork = onShowUploadOverMeteredNetwork,
                        onLowStorage = onShowLowStorage,
                        onClick = { onEdit(item.id) },
                        onUrlTap = onView,
                        modifier = Modifier.animateItem()
                    )
                }
            }

            // The bottom divider gets whether the list can still scroll forward, meaning more rows
            // lie below the visible area.
            ScrollDivider(Modifier.align(Alignment.CenterHorizontally), listState.canScrollForward)

            HeightSpacer(16.dp)

            // Starts closing the sheet and opens an empty composer.
            MediumButton(
                text = stringResource(R.string.compose_new_truth),
                style = PrimaryStyle,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                onClick = onComposeNewTruth,
            )

            HeightSpacer(16.dp)

            // Does the same as the close icon in the header.
            MediumButton(
                text = stringResource(R.string.close),
                style = TertiaryButtonStyle,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                onClick = onClose,
            )

            HeightSpacer(16.dp)
        }
    }
}
