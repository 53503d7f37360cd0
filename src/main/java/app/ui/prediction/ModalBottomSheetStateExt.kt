package app.ui.prediction

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

/** The sheet shows half open. */
@OptIn(ExperimentalMaterialApi::class)
val ModalBottomSheetState.isCollapsed: Boolean
    get() = currentValue == ModalBottomSheetValue.HalfExpanded
