/*
 * RouteScreen binds AlertsSettingsOrderViewModel to RenderScreen. It collects the view model's ui
 * state and turns each user action into a view model call or a step back through the nav handler.
 * RenderScreen holds no state of its own: it lays out one CategoryRow per menu item and a closing
 * marketing switch row, and decides for each row whether it may move up or down from its own and
 * its neighbours' canSort flags. CategoryRow only reports a tick or a one-place move, so the list
 * changes once the view model publishes a new uiState.
 */
package app.alerts

import alertdescription.AlertCategoryState
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.theme2.AppTheme
import app.ui.scaffold.TorleTorScaffold
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import locals.LocalNavHandler as NavHandlerProvider

/**
 * The alert categories screen (route alerts/settings/order, from the alerts top bar's settings
 * action): the categories in the order the alerts tab shows them as chips. A category that may be
 * unpinned has a check box, ticked by its name too; one that may be sorted has a drag handle
 * (long press and drag, or the Move up / Move down actions). Done saves the choice and order on the server and goes back.
 */
object AlertsSettingsOrderScreen {

    @Composable
    fun RouteScreen(viewModel: AlertsSettingsOrderViewModel = hiltViewModel()) {
        val navHandler = NavHandlerProvider.current
        val uiState by viewModel.uiState.collectAsState()
        // A tick or untick both call removeMenuItem with the row's item, and a move calls moveItem
        // with the from and to indices.
        RenderScreen(
            uiState = uiState,
            onBackClicked = { navHandler.navigateUp() },
            onOrderItemSelected = viewModel::removeMenuItem,
            onReorderCompleted = viewModel::moveItem,
            onDoneClicked = {
                // The repository saves in its own scope, so leaving the screen does not cancel it.
                viewModel.saveListOrder()
                navHandler.navigateUp()
            },
            onShowMarketingAlertsToggled = viewModel::onShowMarketingAlertsToggled,
        )
    }

    @Composable
    fun RenderScreen(
        uiState: AlertSettingsOrderUiState,
        onBackClicked: () -> Unit,
        onOrderItemSelected: (AlertCategoryState) -> Unit,
        onReorderCompleted: (Int, Int) -> Unit,
        onDoneClicked: () -> Unit,
        onShowMarketingAlertsToggled: (Boolean) -> Unit = {},
    ) {
        // The loading indicator shows only while loading with no items yet, so a reload over an
        // existing list keeps the list on screen.
        TorleTorScaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.alerts_settings_order_title)) },
                    navigationIcon = { IconButton(onClick = onBackClicked) { Icon(Icons.Filled.ArrowBack, null) } },
                    actions = { TextButton(onClick = onDoneClicked) { Text(stringResource(R.string.alerts_settings_order_done)) } },
                    backgroundColor = AppTheme.colors.background,
                    contentColor = AppTheme.colors.onBackground,
                )
            },
            isLoading = uiState.loadingState == UiLoadingState.LOADING && uiState.menuItems.isEmpty(),
        ) { padding ->
            val items = uiState.menuItems
            LazyColumn(Modifier.fillMaxWidth().padding(padding)) {
                // Keying rows by categoryKey keeps each row's remembered drag offset with its
                // category when the order changes, so keys must be unique. Example: for sortable
                // A, sortable B and fixed C, A may only move down, B only up and C neither, so a
                // sortable row never crosses a fixed one.
                itemsIndexed(items, key = { _, item -> item.category.categoryKey }) { index, item ->
                    CategoryRow(
                        item = item,
                        canMoveUp = item.canSort && index > 0 && items[index - 1].canSort,
                        canMoveDown = item.canSort && index < items.lastIndex && items[index + 1].canSort,
                        onToggle = { onOrderItemSelected(item) },
                        onMove = { step -> onReorderCompleted(index, index + step) },
                    )
                    Divider()
                }
                item(key = "marketing") {
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(stringResource(R.string.alerts_settings_marketing), Modifier.weight(1f))
                        // The switch shows uiState.showMarketingAlerts and only reports the
                        // requested value, so it flips once the view model publishes the change.
                        Switch(checked = uiState.showMarketingAlerts, onCheckedChange = onShowMarketingAlertsToggled)
                    }
                }
            }
        }
    }

    /** One category: its check box (pinned or not), its name, and its drag handle. */
    @Composable
    private fun CategoryRow(
        item: AlertCategoryState,
        canMoveUp: Boolean,
        canMoveDown: Boolean,
        onToggle: () -> Unit,
        onMove: (Int) -> Unit,
    ) {
        // The labels are read here because stringResource is composable and cannot be called
        // inside the semantics block.
        val moveUp = stringResource(R.string.alerts_settings_move_up)
        val moveDown = stringResource(R.string.alerts_settings_move_down)
        // A drag moves the row one place each time it passes a row's height.
        val rowHeight = with(LocalDensity.current) { 48.dp.toPx() }
        // The vertical distance in pixels moved since the drag began or since the last step; it
        // goes back to zero at every step, end and cancel, so a part-way drag never carries over.
        var dragged by remember { mutableStateOf(0f) }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .semantics {
                    // Screen readers are offered Move up and Move down only where the row may move
                    // that way; each action moves one place and returns true to report it was
                    // handled.
                    customActions = listOfNotNull(
                        if (canMoveUp) CustomAccessibilityAction(moveUp) { onMove(-1); true } else null,
                        if (canMoveDown) CustomAccessibilityAction(moveDown) { onMove(1); true } else null,
                    )
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The check box and the name are one toggle, so the category is ticked by its name.
            Row(
                Modifier.weight(1f).toggleable(
                    value = item.pinned,
                    enabled = item.canUnpin,
                    role = Role.Checkbox,
                    onValueChange = { onToggle() },
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (item.canUnpin) {
                    // With onCheckedChange null the check box takes no clicks of its own, so a tap
                    // on it reaches the enclosing toggle.
                    Checkbox(checked = item.pinned, onCheckedChange = null, modifier = Modifier.padding(12.dp))
                } else {
                    // A fixed category gets blank space in place of the check box so its name
                    // lines up with the others.
                    Spacer(Modifier.width(48.dp))
                }
                Text(stringResource(item.labelId), Modifier.weight(1f))
            }
            if (item.canSort) {
                Icon(
                    Icons.Filled.Menu,
                    contentDescription = null,
                    modifier = Modifier.padding(12.dp).pointerInput(canMoveUp, canMoveDown) {
                        // Keyed on the two move flags, so the detector restarts with their current
                        // values whenever either changes.
                        detectDragGesturesAfterLongPress(
                            onDragEnd = { dragged = 0f },
                            onDragCancel = { dragged = 0f },
                        ) { change, amount ->
                            change.consume()
                            dragged += amount.y
                            // Example at a density of 2: rowHeight is 96 px. A drag up of 100 px
                            // makes dragged -100, which passes -96, so the row moves up one place
                            // and the count restarts at zero, which also keeps the next test from
                            // firing in the same event.
                            if (dragged <= -rowHeight && canMoveUp) { onMove(-1); dragged = 0f }
                            if (dragged >= rowHeight && canMoveDown) { onMove(1); dragged = 0f }
                        }
                    },
                )
            }
        }
    }
}
