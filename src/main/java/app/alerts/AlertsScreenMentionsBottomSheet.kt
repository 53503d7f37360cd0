/*
 * Presents a two-option bottom sheet whose selection reflects the followMentions flag of the
 * alerts view model's selected filter. Route resolves the AlertsViewModel stored on the alerts
 * graph's back stack entry and collects its uiState. It then passes the selected filter and two
 * view model methods into Screen. Screen holds no state of its own: it draws both options from the
 * given AlertCategoryState and forwards clicks to the callbacks. A new selection therefore shows
 * only after the view model emits an updated uiState.
 */
package app.alerts

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import app.R
import alertdescription.AlertCategoryState
import app.compose.content.BottomSheetItemMeta
import app.compose.item.BottomSheetItem
import app.compose.layout.BottomSheetItemLayout
import locals.LocalNavHandler
import app.navigation.routes.AlertsGraph
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.People
import app.theme2.AppTheme
import app.theme2.GrayPalette
import app.theme2.themedColor as colorForTheme

object AlertsScreenMentionsBottomSheet {

    @Composable
    fun Route(navController: NavController) {
        // The view model is scoped to the back stack entry of the alerts graph
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // getBackStackEntry throws IllegalArgumentException when no entry for AlertsGraph.route is
        // on the back stack, so Route must be reached from inside the alerts graph. Keying
        // remember on the store owner avoids repeating the lookup on every recomposition.
        val graphEntry = remember(viewModelStoreOwner) {
            navController.getBackStackEntry(AlertsGraph.route)
        }
        // Passing the graph entry as the owner makes hiltViewModel return the instance stored on
        // that entry. This sheet and any other destination passing the same entry therefore share
        // one AlertsViewModel and its state.
        val viewModel = hiltViewModel<AlertsViewModel>(graphEntry)
        // Collection pauses while the lifecycle is below STARTED, and each new uiState value
        // recomposes Screen with the latest selectedFilter.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        Screen(
            selectMentionsFollowers = viewModel::enableUnreadFilter,
            selectMentionsAnyone = viewModel::disableUnreadFilter,
            selectedFilter = uiState.selectedFilter
        )
    }

    @Composable
    fun Screen(
        selectMentionsFollowers: () -> Unit,
        selectMentionsAnyone: () -> Unit,
        selectedFilter: AlertCategoryState
    ) {
        // Back navigation goes through the handler from the composition local, not through the
        // NavController that Route received.
        val navHandler = LocalNavHandler.current
        val typography = MaterialTheme.typography
        // Inside content, the provided LocalTextStyle becomes the default for Text in both items:
        // the body style with a gray chosen for the light or dark theme.
        BottomSheetItemLayout(
            title = { Text(text = stringResource(R.string.mentions_title)) },
            textStyle = AppTheme.emphasizedTextStyle(typography),
            onNavigateBack = { navHandler.navigateUp() },
            content = {
                CompositionLocalProvider(
                    LocalTextStyle provides AppTheme.bodyTextStyle(MaterialTheme.typography).copy(
                        color = colorForTheme(GrayPalette.light, GrayPalette.dark)
                    )
                ) {
                    // The two items are bound to followMentions and its negation, so exactly one
                    // of them is shown as selected for any filter value.
                    BottomSheetItem(
                        BottomSheetItemMeta(
                            label = stringResource(R.string.mentions_followers),
                            icon = Icons.Filled.People,
                            isSelected = selectedFilter.followMentions,
                            onClick = selectMentionsFollowers
                        )
                    )
                    // Clicking this item runs selectMentionsAnyone, which Route wires to
                    // disableUnreadFilter. The followers item above runs enableUnreadFilter.
                    BottomSheetItem(
                        BottomSheetItemMeta(
                            label = stringResource(R.string.mentions_anyone),
                            icon = ImageVector.vectorResource(R.drawable.ic_mentions_anyone),
                            isSelected = !selectedFilter.followMentions,
                            onClick = selectMentionsAnyone
                        )
                    )
                }
            }
        )
    }
}
