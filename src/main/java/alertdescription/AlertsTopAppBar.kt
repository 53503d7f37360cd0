/*
 * Stacks the alerts header from top to bottom: a top bar with navigation icon, title and a
 * settings button, then a filter menu, then a divider. It keeps no state of its own; the caller
 * owns the filter list and the current selection, and gets taps back through the two callbacks.
 */
package alertdescription

import androidx.compose.foundation.layout.Column
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import com.torletor.core.ui.common.components.basic.AppDivider
import com.torletor.core.ui.common.components.basic.AppTopBar
import app.theme2.ComponentColors
import alertdescription.FilterLabel as AlertFilter

/**
 * Alerts top app bar with filter menu.
 */
@Composable
fun AlertsTopAppBar(
    filters: List<AlertFilter>,
    selectedFilter: AlertFilter,
    onFilterSelected: (AlertFilter) -> Unit,
    onSettingsSelected: () -> Unit,
) {
    Column {
        // The title is placed at the start rather than centered.
        AppTopBar(
            navigationIcon = AlertsTopAppBarContent.navigationIcon(),
            title = AlertsTopAppBarContent.title(),
            actions = {
                // Settings action button
                IconButton(
                    onClick = onSettingsSelected,
                    content = AlertsTopAppBarContent.settingsIcon(),
                )
            },
            centerTitle = false,
            insetSides = 7,
        )
        // The menu only shows selectedFilter and reports taps through onFilterSelected, so the
        // highlight moves only once the caller passes the new filter back in.
        AlertFilterMenu(
            filters = filters,
            onFilterSelected = onFilterSelected,
            selectedFilter = selectedFilter,
        )
        AppDivider(
            color = ComponentColors.dividerColor,
        )
    }
}
