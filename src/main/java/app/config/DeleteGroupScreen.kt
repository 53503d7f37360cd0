/*
 * Renders the delete-group screen: a heading, an explanatory line and a destructive button, backed
 * by DeleteGroupViewModel. The button only opens a confirmation dialog, and deletion starts when
 * that dialog is confirmed. Dismissing the dialog just clears its flag. Whether the dialog is
 * shown depends entirely on the view model's uiState, so the screen keeps no state of its own.
 */
package app.config

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import app.R
import buttons.ErrorSolidButtonStyle
import buttons.LargeButton
import screens.BaseScreen
import app.compose.ui.addPaddingValues
import app.dialog.TruthDialog
import app.navhost.routes.composable
import app.navigation.routes.GroupsGraph
import app.theme2.AppTheme
import app.theme2.GrayPalette
import app.theme2.displayTextStyle
import app.theme2.lightColors
import app.theme2.smallTextStyle
import app.theme2.lightDarkColor
import app.theme2.secondaryText
import app.ui.scaffold.TorleTorScaffold

/**
 * Registers the route on a navigation graph, so navigating to GroupDelete composes this screen.
 */
fun NavGraphBuilder.addDeleteGroupRoute() {
    composable(GroupsGraph.GroupManage.GroupDelete) { DeleteGroupScreen.Route() }
}

private object DeleteGroupScreen : BaseScreen() {

    @Composable
    fun Route() {
        Screen()
    }

    /**
     * The view model defaults to a Hilt instance from the current ViewModelStoreOwner, which in a
     * navigation host is the back stack entry, so its SavedStateHandle carries this route's
     * arguments.
     */
    @Composable
    fun Screen(vm: DeleteGroupViewModel = hiltViewModel()) {
        // Recomposes whenever the view model publishes a new UI state, such as when the dialog
        // flag flips.
        val uiState by vm.uiState.collectAsState()
        TorleTorScaffold(
            topBar = {},
            bottomBar = {},
        ) { paddingValues ->
            if (uiState.showDeleteGroupDialog) {
                // confirming closes the dialog before the group is deleted
                TruthDialog.DeleteGroupDialog(vm::hideDeleteGroupDialog, {
                    vm.hideDeleteGroupDialog()
                    vm.deleteGroup()
                })
            }
            // Merges the scaffold's insets with 16 dp of horizontal padding so the content keeps
            // clear of the sides.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(paddingValues.addPaddingValues(PaddingValues(horizontal = 16.dp)))
            ) {
                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(id = R.string.delete_group_screen_leave_delete),
                    color = lightDarkColor(GrayPalette.gray50, GrayPalette.gray800),
                    style = AppTheme.getTruthTypography().displayTextStyle
                )

                Spacer(modifier = Modifier.height(2.dp))

                Text(
                    text = stringResource(id = R.string.delete_group_screen_delete_admit_later),
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.getTruthTypography().smallTextStyle
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Pressing only sets the dialog flag, and no network call happens until the dialog
                // is confirmed.
                LargeButton(
                    text = stringResource(id = R.string.delete_group_screen_delete_group),
                    style = ErrorSolidButtonStyle,
                    onClick = vm::showDeleteGroupDialog
                )

            }
        }
    }
}
