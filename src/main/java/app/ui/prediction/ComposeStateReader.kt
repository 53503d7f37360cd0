package app.ui.prediction

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

/** The state of a modal bottom sheet as the sheets read it (whether it shows, and how far). */
@OptIn(ExperimentalMaterialApi::class)
typealias ComposeStateReader = ModalBottomSheetState

/** The sheet shows half open. */
@OptIn(ExperimentalMaterialApi::class)
val ModalBottomSheetState.isCollapsed: Boolean
    get() = currentValue == ModalBottomSheetValue.HalfExpanded
