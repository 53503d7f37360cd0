/*
 * Hides the given sheet and suspends until the hide animation finishes.
 */
package app.predictions2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun resetScrollAction(sheetState: SheetState) {
	sheetState.hide()
}
