/*
 * Renders a searchable country dialing-code picker: a search bar showing the caller's search text,
 * above a lazy list grouped by map key. Each map entry becomes a sticky header showing its key,
 * followed by one clickable row per country with its flag, name and "+code". The caller holds all
 * state: both text edits and search actions go to onSearchValueUpdate, and tapping a row reports
 * that CountryInfo through onCodeSelected.
 */
package countrycode

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import app.theme2.themed
import app.theme2.AppTheme
import app.theme2.ColorDefaults
import app.theme2.GrayPalette
import com.torletor.core.data.models.CountryInfo
import com.torletor.core.ui.common.components.basic.TeltaViaItem
import com.torletor.core.ui.common.components.basic.TruthSearchBar

@Composable
private fun StickyHeaderContent(searchValue: String, scope: LazyItemScope) {
    // The surface colour gives the pinned header an opaque background, so rows scrolling beneath
    // it do not show through.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colors.surface,
    ) {
        SearchValueLabel(searchValue)
    }
}

@Composable
private fun SearchValueLabel(searchValue: String) {
    Text(
        text = searchValue,
        modifier = Modifier.padding(horizontal = 16.dp),
        style = AppTheme.largeBoldTextStyle(MaterialTheme.typography),
        color = themed(GrayPalette.light, GrayPalette.dark),
    )
}

@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.addCountryGroups(countryMap: Map<String, List<CountryInfo>>, onCodeSelected: (CountryInfo) -> Unit) {
    // Groups appear in the map's iteration order. A key with an empty list still gets a header
    // with no rows, and an empty map leaves only the search bar.
    countryMap.forEach { (searchValue, countries) ->
        stickyHeader {
            StickyHeaderContent(searchValue, this)
        }
        // Rows are addressed by position within the group, and each lambda captures its own
        // countryInfo, so a tap reports exactly the country drawn in that row.
        items(countries.size) { index ->
            val countryInfo = countries[index]
            // Because clickable comes before padding in the modifier chain, the tap target covers
            // the padded area as well as the content.
            TeltaViaItem(
                modifier = Modifier
                    .clickable { onCodeSelected(countryInfo) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                startSlot = {
                    Box(
                        modifier = Modifier.padding(4.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = countryInfo.flag,
                            fontSize = 24.sp,
                        )
                    }
                },
                content = {
                    Text(
                        text = countryInfo.displayName,
                        color = themed(GrayPalette.light, GrayPalette.dark),
                        style = AppTheme.mediumLightTextStyle(MaterialTheme.typography),
                    )
                },
                trailingSlot = {
                    Text(
                        text = "+${countryInfo.phoneCode}",
                        color = ColorDefaults.getPrimary(MaterialTheme.colors),
                        style = AppTheme.mediumTextStyle(MaterialTheme.typography),
                    )
                },
                spacing = 8.dp,
            )
        }
    }
}

/**
 * The screen keeps no state of its own: typed text appears only after the caller passes the
 * updated searchValue back in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CountryCodeSelectionUiScreen(
    searchValue: String,
    countryMap: Map<String, List<CountryInfo>>,
    onSearchValueUpdate: (String) -> Unit,
    onCodeSelected: (CountryInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // The clear button is shown only for non-empty text; for example, "" hides it and "ge"
        // shows it.
        TruthSearchBar(
            value = searchValue,
            onValueChange = onSearchValueUpdate,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            leadingIconSlot = {
                Icon(Icons.Default.Search, contentDescription = null)
            },
            contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(top = 0.dp, bottom = 0.dp),
            showClearButton = !searchValue.isEmpty(),
            // Plain callback passed where a suspending one is expected
            onSearch = onSearchValueUpdate,
        )
        // Inside the Column, fillMaxSize lets the list take the height left below the search bar.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            addCountryGroups(countryMap, onCodeSelected)
        }
    }
}
