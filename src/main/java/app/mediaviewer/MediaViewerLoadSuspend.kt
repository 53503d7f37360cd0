/*
 * Passes the zoomable's current zoomed-in flag, with the given state holder, to
 * MediaViewerScreen.setVisibleState.
 */
package app.mediaviewer

import androidx.compose.runtime.MutableState
import app.ui.basic.ZoomableState

internal suspend fun loadVisibleState(state: MutableState<Boolean>, zoomable: ZoomableState) { MediaViewerScreen.setVisibleState(state, zoomable.isZoomedIn) }
