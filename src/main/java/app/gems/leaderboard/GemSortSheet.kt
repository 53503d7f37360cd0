/*
 * Shows a bottom sheet with two leaderboard sort choices and passes the chosen one to the gem
 * leaderboard view model. Route connects the Hilt view model and the sheet navigator to the
 * stateless Screen. Screen only compares the current sort string and reports clicks. A click goes
 * through selectSort into the gem interactors, and then the sheet closes.
 */
package app.gems.leaderboard

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import locals.LocalNavHandler as LocalSheetNavigator
import app.support2.text
import app.ui.sheet.BottomSheetItemLayout
import app.ui.colors.IconColorDark
import app.ui.colors.IconColorLight
import app.ui.components.BottomSheetItem
import app.ui.icons.SortAscendingIcon
import app.theme2.AppTheme
import app.ui.theme.SortDescendingIcon
import app.ui.theme.themedColor
import app.compose.ComposeConstants

/**
 * Bottom sheet for selecting leaderboard sort type.
 *
 * Two options: "Highest to lowest" ("desc") and "Lowest to highest" ("asc").
 * Selection calls viewModel.selectSort() then dismisses the sheet.
 */
object GemSortSheet : ComposeConstants() {
    @Composable
    fun Route() {
        // Selecting and dismissing both close the sheet through this navigator, but dismissing
        // never calls selectSort, so the stored sort stays as it was.
        val sheetNavigator = LocalSheetNavigator.current
        val viewModel: GemLeaderboardViewModel = hiltViewModel()
        // collectAsState with no initial value needs a StateFlow, and each sort value it emits
        // recomposes Screen with the matching row marked.
        val currentSort by viewModel.currentSortFlow.collectAsState()
        Screen(
            currentSort = currentSort,
            onSortSelected = { sort ->
                viewModel.selectSort(sort)
                sheetNavigator.navigateUp()
            },
            onDismiss = { sheetNavigator.navigateUp() },
        )
    }

    /**
     * Screen holds no state of its own, so Route and the previews can drive it directly, and the
     * previews rely on the no-op onDismiss default.
     */
    @Composable
    fun Screen(
        currentSort: String,
        onSortSelected: (String) -> Unit,
        onDismiss: () -> Unit = {},
    ) {
        BottomSheetItemLayout(
            title = { text(null, "Sort Leaderboard") },
            onDismiss = { onDismiss() },
        ) {
            // Each row is marked by exact string equality, so a sort other than "desc" or "asc"
            // marks neither row as selected.
            BottomSheetItem(
                text = "Highest to lowest",
                icon = SortDescendingIcon,
                isSelected = currentSort == "desc",
                iconTint = themedColor(IconColorLight, IconColorDark),
                onClick = { onSortSelected("desc") },
            )
            BottomSheetItem(
                text = "Lowest to highest",
                icon = SortAscendingIcon,
                isSelected = currentSort == "asc",
                iconTint = themedColor(IconColorLight, IconColorDark),
                onClick = { onSortSelected("asc") },
            )
        }
    }
}

@Preview
@Composable
private fun GemSortSheetDescPreview() {
    AppTheme {
        Surface {
            // Fixed sort values show each selected state without a view model or navigator.
            GemSortSheet.Screen(currentSort = "desc", onSortSelected = {})
        }
    }
}

@Preview
@Composable
private fun GemSortSheetAscPreview() {
    AppTheme {
        Surface {
            GemSortSheet.Screen(currentSort = "asc", onSortSelected = {})
        }
    }
}
