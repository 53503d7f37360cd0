/*
 * Renders one entry of a lazy list as a filter chip. Its label shows the category and, once
 * chosen, also its sub-category. A tap on a selected category that has sub-categories passes null
 * to onSubCategoryClick; any other tap calls onCategoryClick. In both cases scrollToItemAction is
 * launched on the given scope for this index. The label cross-fades through SlideTransitionSpec
 * and is drawn by PredictionFilterChipContent, with a dropdown arrow when sub-categories exist.
 */
package app.predictions2

import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionSubCategory
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.GrayPalette
import app.theme2.LightPalette
import app.theme2.themedColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LazyItemScope.CategoryListItems(
	categories: List<PredictionCategory>,
	selectedCategory: PredictionCategory?,
	selectedSubCategory: PredictionSubCategory?,
	allLabel: String,
	onCategoryClick: (PredictionCategory) -> Unit,
	onSubCategoryClick: (PredictionSubCategory?) -> Unit,
	coroutineScope: CoroutineScope,
	listState: LazyListState,
	index: Int
) {
	// index must lie within categories, because an out-of-range index throws here.
	val category = categories[index]
	val isCategorySelected = category.id == selectedCategory?.id
	// Sub-categories named "all", in any letter case, are dropped, so a category whose only
	// sub-category is "all" counts as having none.
	val subCats = category.subCategories?.filterNot { it.name.equals("all", ignoreCase = true) } ?: emptyList()
	val hasSubCats = subCats.isNotEmpty()
	val selectedSubName = selectedSubCategory?.name
	// The nullable equals returns false when no sub-category is selected, so a null selection is
	// not treated as "all".
	val subAll = selectedSubName.equals("all", ignoreCase = true)

	// Example: selecting category "Sports" with sub-category "Tennis" (no displayName) gives
	// "Sports | Tennis". With "all" selected, or with no other sub-categories, only the category
	// name shows.
	val selectionText = when {
		isCategorySelected && selectedSubCategory != null -> {
			val subName = selectedSubCategory.name
			if (hasSubCats && !subAll) {
				// The sub-category label falls back from displayName to name and then to an empty
				// string when both are null.
				val subLabel = if (subName.equals("all", ignoreCase = true)) allLabel else selectedSubCategory.displayName ?: subName ?: ""
				val catLabel = category.displayName ?: category.name
				"$catLabel | $subLabel"
			} else {
				category.displayName ?: category.name
			}
		}
		else -> category.displayName ?: category.name
	}

	// animateContentSize resizes the chip over 500 ms as the label length changes, the same span
	// as the label cross-fade.
	FilterChip(
		selected = isCategorySelected,
		onClick = {
			if (isCategorySelected && hasSubCats) {
				// A second tap on the already selected chip clears the sub-category instead of
				// sending the category again.
				onSubCategoryClick(null)
			} else {
				onCategoryClick(category)
			}
			coroutineScope.launch { scrollToItemAction(listState, index) }
		},
		label = {
			AnimatedContent(
				targetState = selectionText to hasSubCats,
				transitionSpec = SlideTransitionSpec,
			) { (label, showDropdownIcon) ->
				PredictionFilterChipContent(label, isCategorySelected, showDropdownIcon)
			}
		},
		modifier = Modifier
			.padding(end = 4.dp)
			.animateContentSize(tween(500, easing = LinearEasing)),
		shape = RoundedCornerShape(100),
		colors = FilterChipDefaults.filterChipColors(
			containerColor = themedColor(GrayPalette.gray100, GrayPalette.gray500),
			labelColor = themedColor(GrayPalette.gray500, GrayPalette.white),
			selectedContainerColor = LightPalette.surface,
			selectedLabelColor = GrayPalette.white,
		),
		border = FilterChipDefaults.filterChipBorder(
			enabled = true,
			selected = isCategorySelected,
			borderColor = themedColor(GrayPalette.gray300, GrayPalette.gray700),
			selectedBorderColor = Color.Transparent,
		),
	)
}
