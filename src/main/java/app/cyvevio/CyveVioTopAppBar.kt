package app.cyvevio

import app.theme2.themedColor
import buttons.BackButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torletor.core.ui.common.components.basic.PreferenceKey as ChipItem
import app.theme2.AppTheme
import app.theme2.GrayPalette
import app.ui.account.displayNameWithBadge
import com.torletor.core.ui.common.components.basic.AppDivider as DividerThickness
import com.torletor.core.ui.common.components.basic.FilterChipsRow
import com.torletor.core.ui.common.components.basic.TopBarSubtitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar

/**
 * Stacks the title block, the filter chips and a closing divider top to bottom, so the divider
 * sits under the chips rather than under the title.
 */
@Composable
fun CyveVioTopAppBar(
    userDisplayName: String,
    acct: String,
    isVerified: Boolean,
    isPremium: Boolean,
    filters: List<ChipItem>,
    selectedFilter: ChipItem,
    onFilterSelected: (ChipItem) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The built-in divider is turned off because the DividerThickness below the chips does
        // that job. The bar's content is at the app bar's medium alpha in the theme's grey
        // onSurface: the title and the back button are drawn at full alpha in the page's text
        // colour, as an app bar's title and navigation icon are.
        TruthTopAppBar(
            contentColor = MaterialTheme.colors.onBackground,
            titleSlot = { CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) { Column {
                displayNameWithBadge(
                    displayName = userDisplayName,
                    isVerified = isVerified,
                    isPremium = isPremium,
                    textStyle = AppTheme.largeBoldTextStyle(MaterialTheme.typography),
                )
                Spacer(modifier = Modifier.height(3.dp))
                TopBarSubtitle(
                    text = acct,
                )
            } } },
            navigationIconSlot = { CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) { BackButton() } },
            hasDivider = false,
        )
        FilterChipsRow(
            chipItems = filters,
            onClick = onFilterSelected,
            modifier = Modifier.padding(8.dp),
            selectedFilter = selectedFilter
        )

        // Uses gray600 in dark theme and gray100 in light theme.
        DividerThickness(
            color = themedColor(
                dark = GrayPalette.gray600,
                light = GrayPalette.gray100
            )
        )
    }
}
