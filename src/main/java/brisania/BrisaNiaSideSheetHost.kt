package brisania

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import locals.LocalAppStateManager
import locals.LocalGlobalOverlays
import resources.R
import status.ErrorState
import status.NoneState
import status.UploadingState
import status.WaitingState

/**
 * The uploads panel around [content]: a side sheet from the end edge holding [sheetContent] (the
 * signed-in host's sheet of [BrisaNiaSideSheetScreen]), whose state screens reach through
 * LocalGlobalOverlays (the upload badge opens it).
 */
@Composable
fun BrisaNiaSideSheetHost(sheetContent: @Composable () -> Unit, content: @Composable () -> Unit) {
    val sheet = rememberDrawerState(DrawerValue.Closed)
    val direction = LocalLayoutDirection.current
    val mirrored = if (direction == LayoutDirection.Ltr) LayoutDirection.Rtl else LayoutDirection.Ltr
    CompositionLocalProvider(LocalGlobalOverlays provides sheet) {
        // The drawer opens from the start edge; mirrored, it comes from the end (its content and
        // the app keep their own direction).
        CompositionLocalProvider(LocalLayoutDirection provides mirrored) {
            ModalNavigationDrawer(
                drawerState = sheet,
                gesturesEnabled = sheet.isOpen,
                drawerContent = {
                    CompositionLocalProvider(LocalLayoutDirection provides direction, content = sheetContent)
                },
            ) {
                CompositionLocalProvider(LocalLayoutDirection provides direction) { content() }
            }
        }
    }
}

/**
 * The upload badge of the bottom bar: shown while the user's truths upload (their progress), wait
 * or failed; a tap opens the uploads panel.
 */
@Composable
fun UploadBadge(modifier: Modifier = Modifier) {
    val state by LocalAppStateManager.current.getNavigationState().collectAsStateWithLifecycle()
    val sheet = LocalGlobalOverlays.current
    val scope = rememberCoroutineScope()
    if (state is NoneState) return
    IconButton(onClick = { scope.launch { sheet.open() } }, modifier = modifier.size(48.dp)) {
        Box(contentAlignment = Alignment.Center) {
            when (val s = state) {
                is UploadingState -> CircularProgressIndicator(progress = s.progress.coerceIn(0f, 1f), modifier = Modifier.size(32.dp), strokeWidth = 2.dp)
                else -> Unit
            }
            Icon(
                imageVector = when (state) {
                    is ErrorState -> Icons.Filled.Error
                    is WaitingState -> Icons.Filled.HourglassEmpty
                    else -> Icons.Filled.CloudUpload
                },
                contentDescription = stringResource(R.string.media_uploads_title),
                tint = if (state is ErrorState) MaterialTheme.colors.error else MaterialTheme.colors.primary,
                modifier = Modifier.size(20.dp),
            )
        }
    }
}
