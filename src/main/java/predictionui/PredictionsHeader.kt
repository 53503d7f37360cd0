package predictionui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.R
import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionSubCategory
import kotlinx.coroutines.launch

/**
 * The predictions tab's header: the market search field (the keyboard's search key submits), a
 * Cancel that ends the search while it is active, and the wallet.
 */
@Composable
fun SearchHeader(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: suspend (String) -> Unit,
    onWalletClick: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onDismissed: () -> Unit,
    modifier: Modifier?,
    isSearchFocused: Boolean,
) {
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    Row((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.weight(1f).testTag("predictions_search").onFocusChanged { onFocusChanged(it.isFocused) },
            singleLine = true,
            label = { Text(stringResource(R.string.predictions_search_label)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { scope.launch { onSearch(query) } }),
        )
        if (isSearchFocused) {
            TextButton(onClick = { focusManager.clearFocus(); onDismissed() }) { Text(stringResource(R.string.predictions_search_cancel)) }
        } else {
            TextButton(onClick = onWalletClick) { Text(stringResource(R.string.predictions_wallet)) }
        }
    }
}

/**
 * One chip per category. Tapping a chip chooses its category (tapping the chosen one again goes
 * back to all markets); a chosen category with sub-categories opens their sheet instead.
 */
@Composable
fun PredictionFilterChipsRow(
    categories: List<PredictionCategory>,
    selectedCategory: PredictionCategory?,
    selectedSubCategory: PredictionSubCategory?,
    onCategorySelected: (PredictionCategory?) -> Unit,
    onShowSubCategories: (PredictionCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(categories, key = { it.id }) { category ->
            val selected = category.id == selectedCategory?.id
            val label = category.displayName ?: category.name
            Surface(
                shape = RoundedCornerShape(16.dp),
                color = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.surface,
                contentColor = if (selected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface,
                border = androidx.compose.foundation.BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.2f)),
                modifier = Modifier.clickable {
                    if (selected && !category.subCategories.isNullOrEmpty()) onShowSubCategories(category) else onCategorySelected(category)
                },
            ) {
                val sub = selectedSubCategory?.takeIf { selected }?.let { it.displayName ?: it.name }
                Text(if (sub != null) "$label · $sub" else label, Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
            }
        }
    }
}

/** The sub-categories of a category: choosing one narrows the markets; Clear hides the sheet. */
@Composable
fun SubCategorySelectionBottomSheet(
    subCategories: List<PredictionSubCategory>,
    selectedSubCategory: PredictionSubCategory?,
    onSubCategorySelected: (PredictionSubCategory) -> Unit,
    onClearSelection: () -> Unit,
    title: String?,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title ?: stringResource(R.string.predictions_subcategories_title), style = MaterialTheme.typography.h6)
        subCategories.forEach { sub ->
            val selected = sub.name == selectedSubCategory?.name
            Text(
                (sub.displayName ?: sub.name ?: "") + if (selected) "  ✓" else "",
                Modifier.fillMaxWidth().clickable { onSubCategorySelected(sub); onClearSelection() }.padding(vertical = 12.dp),
            )
        }
        TextButton(onClick = onClearSelection) { Text(stringResource(R.string.predictions_search_cancel)) }
    }
}
