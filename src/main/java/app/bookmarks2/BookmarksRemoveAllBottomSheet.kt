/*
 * Shows a confirmation sheet for removing all bookmarks. Route passes the view model's dialog flag
 * setter into Screen, which renders a remove-all action and a cancel button. Confirming pops the
 * sheet and then sets the flag to true, leaving the actual removal to the dialog driven by that
 * flag. Cancelling or dismissing only navigates back and never touches the flag.
 */
package app.bookmarks2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BookmarkRemove
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import screens.BaseScreen
import app.ui.sheet.BottomSheetItemLayout
import buttons.InvisibleStyle
import buttons.MediumButton
import buttons.MediumButtonWithIcon
import buttons.TertiaryButtonStyle
import com.torletor.core.ui.common.components.basic.HeightSpacer
import locals.LocalNavHandler
import theme.brushByTheme
import resources.StringResources

/**
 * Bottom sheet asking to confirm the removal of all bookmarks.
 */
object BookmarksRemoveAllBottomSheet : BaseScreen() {
    /**
     * The default hiltViewModel() resolves a view model from the current owner; the navigation
     * graph instead passes the bookmarks page's instance, so the flag set here is the one the page
     * reads.
     */
    @Composable
    fun Route(viewModel: BookmarksViewModel = hiltViewModel()) {
        Screen(showRemoveAllDialog = viewModel::showRemoveAllDialog)
    }

    /**
     * Screen receives only a callback, which keeps the layout independent of the view model.
     */
    @Composable
    fun Screen(showRemoveAllDialog: (Boolean) -> Unit) {
        val navHandler = LocalNavHandler.current
        // Dismissing the sheet pops it without calling showRemoveAllDialog, so the dialog flag
        // keeps its previous value.
        BottomSheetItemLayout(onDismiss = { navHandler.navigateBack() }) {
            HeightSpacer(height = 12.dp)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The sheet is popped before the flag is raised, so the request for the dialog is
                // made once the sheet is leaving the back stack rather than while it is still on
                // top.
                MediumButtonWithIcon(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    text = stringResource(StringResources.removeAllBookmarks),
                    textStyle = TextStyle(
                        color = GrayPalette.gray50.brushByTheme(GrayPalette.gray800),
                        fontSize = 15.sp,
                        lineHeight = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    ),
                    style = InvisibleStyle,
                    iconTint = StatusPalette.red50.brushByTheme(StatusPalette.red500),
                    icon = Icons.Outlined.BookmarkRemove,
                    onClick = {
                        navHandler.navigateBack()
                        showRemoveAllDialog(true)
                    }
                )
            }
            HeightSpacer(height = 16.dp)
            // Cancel behaves exactly like dismissal: it only navigates back.
            MediumButton(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = stringResource(StringResources.cancel),
                style = TertiaryButtonStyle,
                fullWidth = true,
                onClick = { navHandler.navigateBack() }
            )
        }
    }
}
