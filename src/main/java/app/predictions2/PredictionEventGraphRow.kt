/*
 * Adds a run of lazy-list items that each render FeedHelper with the same chart series and the
 * same category, title, header, footer and list state. Because the class is a Function1 on
 * LazyListScope, an instance can be passed straight in as a lazy list's content block.
 */
package app.predictions2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import app.lists.ItemsContent
import app.compose.textfield.ListIndexCallback
import app.model.ChartSeries
import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionSubCategory
import kotlinx.coroutines.CoroutineScope

class PredictionEventChartRow(
    val items: List<ChartSeries>,
    val category: PredictionCategory,
    val subCategory: PredictionSubCategory,
    val title: String,
    val headerContent: (Any?) -> Unit,
    val footerContent: (Any?) -> Unit,
    val colorScheme: CoroutineScope,
    val lazyListState: LazyListState
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // Adds one item per series, but the item index is ignored, so every item receives the
        // whole list. An empty list adds no items.
        lazyRow.items(
            items.size,
            key = ItemsContent(3, ArgumentType(3, 0), items),
            contentType = ListIndexCallback(items, 1),
        ) { _ ->
            FeedHelper(
                items,
                category,
                subCategory,
                title,
                headerContent,
                footerContent,
                colorScheme,
                lazyListState
            )
        }
    }
}
