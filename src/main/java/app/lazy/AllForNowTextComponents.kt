package app.lazy

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.secondaryText

/** The last row of a list that has no more pages: "That's all for now". */
object AllForNowTextComponents {
    fun addAllForNowItem(scope: LazyListScope) {
        scope.item(key = "all_for_now") {
            Text(
                stringResource(R.string.alerts_all_for_now),
                modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                color = MaterialTheme.colors.secondaryText,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** The same last row in a grid, across all its columns. */
fun LazyGridScope.allForNowItem() {
    item(key = "all_for_now", span = { GridItemSpan(maxLineSpan) }) {
        Text(
            stringResource(R.string.alerts_all_for_now),
            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
            color = MaterialTheme.colors.secondaryText,
            textAlign = TextAlign.Center,
        )
    }
}

/** The last row of a list that has no more pages, added to this list. */
fun LazyListScope.addAllForNowItem() = AllForNowTextComponents.addAllForNowItem(this)
