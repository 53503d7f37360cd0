/*
 * Wraps the material ModalBottomSheetLayout with a fixed shape (24 dp rounded top corners, square
 * bottom) and no elevation, and adds a back handler inside the sheet content. The caller owns the
 * sheet state. The handler reads that state to decide whether it is enabled, so it also catches
 * back presses while the sheet is still animating toward a shown state.
 */
package app.ui.basic

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetValue

@Composable
fun ModalBottomSheet(
    sheetContent: @Composable ColumnScope.() -> Unit,
    sheetState: ModalBottomSheetState,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    ModalBottomSheetLayout(
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        sheetElevation = 0.dp,
        sheetContent = {
            val scope = rememberCoroutineScope()

            // A back press hides the sheet while it is open
            BackHandler(
                sheetState.isVisible || sheetState.targetValue != ModalBottomSheetValue.Hidden,
                {
                    // hide() is a suspending animation, so it runs on a scope remembered inside
                    // the sheet content.
                    scope.launch {
                        sheetState.hide()
                    }
                }
            )
            sheetContent()
        },
        content = content
    )
}
